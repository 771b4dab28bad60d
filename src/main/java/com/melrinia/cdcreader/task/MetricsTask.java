/*
 * Once the "discoveryInitialized" event arrives, logs a snapshot of the events-sent counters taken
 * from ConnectorStatusManager, starting after 1 ms and then every metricstask seconds.
 */
package com.melrinia.cdcreader.task;

import com.melrinia.cdcreader.data.ConnectorStatusManager;

import io.quarkus.vertx.ConsumeEvent;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Map;
import java.util.TreeMap;

import org.jboss.logging.Logger;

/**
 * Every taskinterval.metricstask seconds writes the events sent per connector as one log record.
 */
@ApplicationScoped
public class MetricsTask {

    private static final Logger LOG = Logger.getLogger(MetricsTask.class);

    @Inject
    Vertx vertx;

    @Inject
    ConnectorStatusManager statusManager;

    @Inject
    TaskIntervalConfig intervals;

    @ConsumeEvent("discoveryInitialized")
    public void scheduleMetricsEmit(String readerId) {
        TaskTimer.every(vertx, 1, intervals.metricstask() * 1000, () -> {
            // TreeMap sorts the connectors by name, so the log line lists them in the same order
            // every time.
            Map<String, Long> eventsSent = new TreeMap<>();
            statusManager.getStatuses().forEach((connector, status) -> eventsSent.put(connector, status.eventsSent()));
            LOG.infof("Events sent per connector: %s", eventsSent);
            // Returning false means the timer is never cancelled.
            return false;
        });
    }
}
