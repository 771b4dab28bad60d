/*
 * After "discoveryInitialized", sends the current connector states from ConnectorStatusManager to
 * the RW service every statustask seconds, starting 1 ms after the event. It has no state of its
 * own, and the timer never ends.
 */
package com.melrinia.cdcreader.task;

import com.melrinia.cdcreader.data.ConnectorStatusManager;
import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;

import io.quarkus.vertx.ConsumeEvent;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.IOException;

import org.jboss.logging.Logger;
import org.melrinia.transporter_rw_service.DefaultApi;

/**
 * Every taskinterval.statustask seconds sends the connector states to the RW service; a failed
 * send is tried again at the next tick.
 */
@ApplicationScoped
public class StatusTask {

    private static final Logger LOG = Logger.getLogger(StatusTask.class);

    @Inject
    Vertx vertx;

    @Inject
    ConnectorStatusManager statusManager;

    @Inject
    DefaultApi defaultApi;

    @Inject
    DebeziumDatabaseConfig dbzConfig;

    @Inject
    TaskIntervalConfig intervals;

    @ConsumeEvent("discoveryInitialized")
    public void startReportingStatus(String readerId) {
        // This starts on the same event as MetricsTask, so status reports begin only after the
        // first connector configs have been applied.
        TaskTimer.every(vertx, 1, intervals.statustask() * 1000, this::sendStatus);
    }

    /**
     * Both failure paths fall through to return false, so neither an I/O error nor an interrupt
     * stops later reports.
     */
    boolean sendStatus() {
        try {
            defaultApi.sendConnectorStatus(dbzConfig.id(), statusManager.getStatuses());
        } catch (IOException e) {
            LOG.warnf("Cannot send the connector states to the RW service: %s", e.toString());
        } catch (InterruptedException e) {
            // Only the interrupt flag is restored here; no warning is logged for this case.
            Thread.currentThread().interrupt();
        }
        return false;
    }
}
