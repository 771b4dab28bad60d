/*
 * Builds the Properties for one Debezium engine. The template for the database type is loaded
 * first, then the connection, topic and table settings from the database and the connector are set
 * over it. A per-connector id, made from dbz.id and the connector name, names the offset file and,
 * for PostgreSQL, the replication slot. ORACLE also gets a schema history file.
 */
package com.melrinia.cdcreader.dbzconfig;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;
import com.melrinia.cdcreader.db.PgPubName;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.openapitools.client.model.ConnectorConfig;

/**
 * Debezium properties for one configured database and one connector: the type's template
 * META-INF/resources/&lt;type&gt;.json, then the database's connection values, topic.prefix from
 * dbz.id, the publication (POSTGRES) and the connector's tables. Offsets are kept on disk under
 * offsets/, so a restart resumes where it stopped.
 */
@ApplicationScoped
public class DebeziumConfigFactory {

    /**
     * A relative path, so it resolves against the process's working directory.
     */
    static final Path OFFSETS = Path.of("offsets");

    private final DebeziumDatabaseConfig config;
    private final PgPubName pgPubName;
    private final ObjectMapper mapper = new ObjectMapper();

    public DebeziumConfigFactory(DebeziumDatabaseConfig config, PgPubName pgPubName) {
        this.config = config;
        this.pgPubName = pgPubName;
    }

    public Properties create(DebeziumDatabaseConfig.Database db, ConnectorConfig connector) {
        Properties props = new Properties();
        // The template goes in first, so any key set below replaces the template's value.
        props.putAll(template(db.type()));
        // The prefix also names the replication slot, which allows only [a-z0-9_].
        String id = (config.id() + "_" + connector.getName()).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
        props.setProperty("name", connector.getName());
        props.setProperty("database.hostname", db.hostname());
        props.setProperty("database.port", String.valueOf(db.port()));
        props.setProperty("database.user", db.username());
        props.setProperty("database.password", db.password());
        props.setProperty("database.dbname", db.catalog());
        // Takes dbz.id unchanged, not the cleaned id, so all of this reader's connectors share one
        // topic prefix.
        props.setProperty("topic.prefix", config.id());
        // For example, tables [public.a, public.b] become public.a,public.b.
        props.setProperty("table.include.list", String.join(",", connector.getTables()));
        // For example, dbz.id "Prod-East" and connector "Orders.v2" give the id
        // prod_east_orders_v2 and the file offsets/prod_east_orders_v2.dat.
        props.setProperty("offset.storage.file.filename", OFFSETS.resolve(id + ".dat").toString());
        if (db.type() == DebeziumDatabaseConfig.Database.Type.POSTGRES) {
            props.setProperty("publication.name", pgPubName.getName());
            // Cut to 63 characters, the longest identifier PostgreSQL keeps.
            props.setProperty("slot.name", id.length() > 63 ? id.substring(0, 63) : id);
        } else {
            // Every other type, here ORACLE, keeps its schema history in a file next to its
            // offsets.
            props.setProperty("schema.history.internal.file.filename", OFFSETS.resolve(id + ".history").toString());
        }
        try {
            // Does nothing if the directory already exists. A failure makes create throw an
            // UncheckedIOException.
            Files.createDirectories(OFFSETS);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return props;
    }

    private Map<String, String> template(DebeziumDatabaseConfig.Database.Type type) {
        // For example, POSTGRES reads META-INF/resources/postgres.json. The file is read again on
        // every call.
        String name = "META-INF/resources/" + type.name().toLowerCase(Locale.ROOT) + ".json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("No Debezium template " + name);
            }
            // The template must be a flat JSON object that maps property names to values.
            return mapper.readValue(in, new TypeReference<Map<String, String>>() {
            });
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read Debezium template " + name, e);
        }
    }
}
