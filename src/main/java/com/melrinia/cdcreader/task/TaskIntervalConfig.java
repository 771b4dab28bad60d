package com.melrinia.cdcreader.task;

import io.smallrye.config.ConfigMapping;

/**
 * How often, in seconds, each task repeats.
 */
@ConfigMapping(prefix = "taskinterval")
public interface TaskIntervalConfig {

    long registertask();

    long dbinfotask();

    long configtask();

    long statustask();

    long metricstask();
}
