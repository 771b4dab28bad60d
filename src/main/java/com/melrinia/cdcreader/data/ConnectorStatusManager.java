/*
 * Keeps, per connector name, its latest state, its last error and its count of sent events in
 * three concurrent maps that threads write to independently. getStatuses joins the three maps into
 * one sorted snapshot.
 */
package com.melrinia.cdcreader.data;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Per connector: its state, its last error and the count of events it has sent.
 */
@ApplicationScoped
public class ConnectorStatusManager {

    public enum State {
        RUNNING,
        FAILED,
        STOPPED
    }

    /**
     * One connector's snapshot. lastError is null if the connector has never failed, and it stays
     * set after the connector runs again.
     */
    public record ConnectorStatus(State state, String lastError, long eventsSent) {
    }

    private final Map<String, State> states = new ConcurrentHashMap<>();
    private final Map<String, String> lastErrors = new ConcurrentHashMap<>();
    private final Map<String, AtomicLong> eventsSent = new ConcurrentHashMap<>();

    public void running(String connector) {
        states.put(connector, State.RUNNING);
    }

    public void stopped(String connector) {
        states.put(connector, State.STOPPED);
    }

    public void failed(String connector, String error) {
        // The error is stored before the state, so a reader that sees FAILED also finds an error.
        // A null error is stored as "unknown error".
        lastErrors.put(connector, error == null ? "unknown error" : error);
        states.put(connector, State.FAILED);
    }

    public void eventSent(String connector) {
        // The counter is created once and then shared, so concurrent increments add up.
        eventsSent.computeIfAbsent(connector, c -> new AtomicLong()).incrementAndGet();
    }

    public Map<String, ConnectorStatus> getStatuses() {
        Map<String, ConnectorStatus> statuses = new TreeMap<>();
        // Only connectors with a state are listed, sorted by name. One that has sent nothing shows
        // 0.
        states.forEach((connector, state) -> statuses.put(connector, new ConnectorStatus(state,
                lastErrors.get(connector), eventsSent.getOrDefault(connector, new AtomicLong()).get())));
        return statuses;
    }

    public boolean anyFailed() {
        return states.containsValue(State.FAILED);
    }
}
