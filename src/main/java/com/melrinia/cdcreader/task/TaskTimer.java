package com.melrinia.cdcreader.task;

import io.vertx.core.Vertx;

import java.util.function.BooleanSupplier;

import org.jboss.logging.Logger;

/**
 * Repeats a piece of work on a Vert.x timer, on a worker thread so that it may block, until the
 * work answers true.
 */
public final class TaskTimer {

    private static final Logger LOG = Logger.getLogger(TaskTimer.class);

    private TaskTimer() {
    }

    public static void every(Vertx vertx, long initialDelayMillis, long periodMillis, BooleanSupplier work) {
        vertx.setPeriodic(initialDelayMillis, periodMillis, id -> vertx.executeBlocking(() -> {
            if (work.getAsBoolean()) {
                vertx.cancelTimer(id);
            }
            return null;
        }, false).onFailure(e -> LOG.error("A periodic task failed", e)));
    }
}
