/*
 * Starts the whole task chain when the application starts. A TaskTimer calls register until the RW
 * service accepts this reader. The first success publishes "registerSuccess", which DbInfoTask is
 * waiting for, and the timer is then cancelled by answering true. Any failure is logged and
 * retried after registertask seconds.
 */
package com.melrinia.cdcreader.task;

import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;

import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.StartupEvent;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jboss.logging.Logger;
import org.melrinia.transporter_rw_service.DefaultApi;

/**
 * The start: registers this reader with the RW service every taskinterval.registertask seconds
 * until it succeeds, then publishes "registerSuccess" once.
 */
@ApplicationScoped
public class RegisterTask {

    private static final Logger LOG = Logger.getLogger(RegisterTask.class);

    @Inject
    Vertx vertx;

    @Inject
    DefaultApi defaultApi;

    @Inject
    DebeziumDatabaseConfig dbzConfig;

    @Inject
    ApplicationConfig applicationConfig;

    @Inject
    RegionConfig regionConfig;

    @Inject
    TaskIntervalConfig intervals;

    /**
     * Shared by every tick. Once it is set, register does nothing, and the event is not published
     * again.
     */
    private final AtomicBoolean registered = new AtomicBoolean();

    void onStart(@Observes StartupEvent event) {
        // The first try comes 1 ms after startup, and retries follow every registertask seconds.
        TaskTimer.every(vertx, 1, intervals.registertask() * 1000, this::register);
    }

    /**
     * LinkedHashMap keeps the keys in insertion order, so the request lists id, name, version,
     * region, cspType and hostType in that order.
     */
    Map<String, Object> registration() {
        Map<String, Object> registration = new LinkedHashMap<>();
        registration.put("id", dbzConfig.id());
        // An unset application name or version is sent as null, while the unset region fields
        // below are sent as empty strings.
        registration.put("name", applicationConfig.name().orElse(null));
        registration.put("version", applicationConfig.version().orElse(null));
        registration.put("region", regionConfig.region().orElse(""));
        registration.put("cspType", regionConfig.cspType().orElse(""));
        registration.put("hostType", regionConfig.hostType().orElse(""));
        return registration;
    }

    boolean register() {
        // Covers a tick that was already queued before the timer was cancelled.
        if (registered.get()) {
            return true;
        }
        try {
            defaultApi.registerReader(dbzConfig.id(), registration());
        } catch (IOException e) {
            // The message includes the base path and the retry delay, so a wrong rw.service.host
            // is visible in the log.
            LOG.warnf("Cannot register reader %s with the RW service at %s, retrying in %d s: %s",
                    dbzConfig.id(), defaultApi.getBasePath(), intervals.registertask(), e.toString());
            return false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag, then answers false, so the next tick tries again.
            Thread.currentThread().interrupt();
            return false;
        }
        // compareAndSet lets only one of several overlapping successful ticks log the registration
        // and publish the event.
        if (registered.compareAndSet(false, true)) {
            LOG.infof("Registered reader %s with the RW service at %s", dbzConfig.id(), defaultApi.getBasePath());
            vertx.eventBus().publish("registerSuccess", dbzConfig.id());
        }
        // Answering true makes TaskTimer cancel this timer.
        return true;
    }
}
