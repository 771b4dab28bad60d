/*
 * Holds the last table list read for each catalog. A new list replaces the old one whole, and a
 * catalog is never removed once set.
 */
package com.melrinia.cdcreader.data;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tables found in each configured database, by catalog.
 */
@ApplicationScoped
public class DbInfoManager {

    private final Map<String, List<String>> tablesByCatalog = new ConcurrentHashMap<>();

    public void setTables(String catalog, List<String> tables) {
        tablesByCatalog.put(catalog, List.copyOf(tables));
    }

    public Map<String, List<String>> getTables() {
        // Returns a copy sorted by catalog, so callers cannot change the shared map.
        return new TreeMap<>(tablesByCatalog);
    }
}
