/*
 * Runs after a "registerSuccess" event and starts two repeating worker-thread timers through
 * TaskTimer. The first refreshes the table list of the configured databases and sends it to the RW
 * service. The second keeps the database publications in place. The sent flag, shared by every
 * tick, makes sure "dbInfoSuccess" is published only once, and ConfigTask waits for that event.
 * Neither timer ever answers true, so both run until the application stops.
 */
package com.melrinia.cdcreader.task;

import com.melrinia.cdcreader.data.DbInfoManager;
import com.melrinia.cdcreader.db.DatabaseManager;
import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;

import io.quarkus.vertx.ConsumeEvent;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jboss.logging.Logger;
import org.melrinia.transporter_rw_service.DefaultApi;

/**
 * After registration: every taskinterval.dbinfotask seconds reads the tables of the configured
 * databases and sends them to the RW service; every dbz.publicationInterval keeps the
 * publication. Publishes "dbInfoSuccess" after the first send.
 */
@ApplicationScoped
public class DbInfoTask {

    private static final Logger LOG = Logger.getLogger(DbInfoTask.class);

    @Inject
    Vertx vertx;

    @Inject
    DatabaseManager databaseManager;

    @Inject
    DbInfoManager dbInfoManager;

    @Inject
    DefaultApi defaultApi;

    @Inject
    DebeziumDatabaseConfig dbzConfig;

    @Inject
    TaskIntervalConfig intervals;

    /**
     * Set by the first successful send. Until then, each tick also ensures the publications.
     */
    private final AtomicBoolean sent = new AtomicBoolean();

    @ConsumeEvent("registerSuccess")
    public void onRegisterSuccess(String readerId) {
        // Starts 1 ms after the event and then repeats every dbinfotask seconds; for example, a
        // value of 2 gives a 2000 ms period.
        TaskTimer.every(vertx, 1, intervals.dbinfotask() * 1000, this::sendDbInfo);
        long publicationInterval = dbzConfig.publicationInterval().toMillis();
        // The first publication check waits one full interval, because sendDbInfo already ensures
        // the publications before its first success.
        TaskTimer.every(vertx, publicationInterval, publicationInterval, () -> {
            databaseManager.ensurePublications();
            return false;
        });
    }

    boolean sendDbInfo() {
        if (!sent.get()) {
            // The connectors that start after "dbInfoSuccess" need the publication.
            databaseManager.ensurePublications();
        }
        // The tables are refreshed before getTables is read, so each send carries the current
        // list.
        databaseManager.refreshTables();
        try {
            defaultApi.sendDbInfo(dbzConfig.id(), dbInfoManager.getTables());
        } catch (IOException e) {
            LOG.warnf("Cannot send the tables to the RW service: %s", e.toString());
            // Returning false keeps the timer alive, so a failed send is simply retried at the
            // next tick.
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        // compareAndSet makes sure only one tick publishes, even if two ticks finish close
        // together on different worker threads.
        if (sent.compareAndSet(false, true)) {
            vertx.eventBus().publish("dbInfoSuccess", dbzConfig.id());
        }
        return false;
    }
}
