package com.melrinia.cdcreader.db;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Locale;

/**
 * The name of this reader's PostgreSQL publication, made from dbz.id.
 */
@ApplicationScoped
public class PgPubName {

    private final DebeziumDatabaseConfig config;

    public PgPubName(DebeziumDatabaseConfig config) {
        this.config = config;
    }

    /**
     * "cdc_" and the id in lower case, each character outside [a-z0-9_] made an underscore, so the
     * name is also a valid unquoted identifier.
     */
    public String getName() {
        return "cdc_" + config.id().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
    }
}
