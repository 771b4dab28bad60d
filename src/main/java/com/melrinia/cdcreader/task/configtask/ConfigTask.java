/*
 * Third step of the start-up chain. Once DbInfoTask publishes "dbInfoSuccess", this class applies
 * the RW service's connector configs through DebeziumConsumerManager every configtask seconds. The
 * first successful apply publishes "discoveryInitialized", which starts StatusTask and
 * MetricsTask. The timer keeps running, so later config changes from the RW service are picked up
 * at each tick.
 */
package com.melrinia.cdcreader.task.configtask;

import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;
import com.melrinia.cdcreader.debezium.DebeziumConsumerManager;
import com.melrinia.cdcreader.task.TaskIntervalConfig;
import com.melrinia.cdcreader.task.TaskTimer;

import io.quarkus.vertx.ConsumeEvent;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jboss.logging.Logger;

/**
 * After the first database info: every taskinterval.configtask seconds applies the connector
 * configs of the RW service. Publishes "discoveryInitialized" after the first success.
 */
@ApplicationScoped
public class ConfigTask {

    private static final Logger LOG = Logger.getLogger(ConfigTask.class);

    @Inject
    Vertx vertx;

    @Inject
    DebeziumConsumerManager consumerManager;

    @Inject
    DebeziumDatabaseConfig dbzConfig;

    @Inject
    TaskIntervalConfig intervals;

    /**
     * Makes sure "discoveryInitialized" is published once, even though applyConfigs succeeds on
     * many ticks.
     */
    private final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * The event consumed here is "dbInfoSuccess", not "registerSuccess", so this runs only after
     * the first database info has been sent.
     */
    @ConsumeEvent("dbInfoSuccess")
    public void onRegisterSuccess(String readerId) {
        // The first apply comes 1 ms after the event, and later ones follow every configtask
        // seconds.
        TaskTimer.every(vertx, 1, intervals.configtask() * 1000, this::applyConfigs);
    }

    boolean applyConfigs() {
        try {
            consumerManager.applyConnectorConfigs();
        } catch (IOException e) {
            LOG.warnf("Cannot get the connector configs from the RW service: %s", e.toString());
            // An I/O failure leaves initialized unset, so the event waits until a later tick
            // succeeds.
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        if (initialized.compareAndSet(false, true)) {
            vertx.eventBus().publish("discoveryInitialized", dbzConfig.id());
        }
        // Always false, even after success: the configs are polled for as long as the application
        // runs.
        return false;
    }
}
