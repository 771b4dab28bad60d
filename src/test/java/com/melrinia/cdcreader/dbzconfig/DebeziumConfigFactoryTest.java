/*
 * Tests how DebeziumConfigFactory turns one configured database and one connector from the RW
 * service into Debezium properties. The fixed stubs for the database, the reader config and the
 * connector are public and static, so other tests such as the consumer manager test reuse them.
 * The Postgres case checks the template's class, the database fields, the prefix, the table list
 * and the derived publication, slot and offset file. The Oracle case checks its own class and
 * history file and that the Postgres-only keys are absent.
 */
package com.melrinia.cdcreader.dbzconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;
import com.melrinia.cdcreader.db.DebeziumDatabaseConfig.Database;
import com.melrinia.cdcreader.db.PgPubName;

import java.time.Duration;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.openapitools.client.model.ConnectorConfig;

public class DebeziumConfigFactoryTest {

    /**
     * A database that answers fixed values for every field; only the type comes from the caller.
     */
    public static Database database(Database.Type type) {
        return new Database() {
            public String password() { return "secret"; }
            public String hostname() { return "db.example"; }
            public Integer port() { return 1521; }
            public String catalog() { return "SALES"; }
            public Type type() { return type; }
            public String username() { return "reader"; }
        };
    }

    /**
     * A reader config with id Reader-1 over the one given database, with a 60-second interval.
     */
    public static DebeziumDatabaseConfig config(Database db) {
        return new DebeziumDatabaseConfig() {
            public Boolean kafkaEnabled() { return true; }
            public Duration publicationInterval() { return Duration.ofSeconds(60); }
            public List<Database> databaseList() { return List.of(db); }
            public String id() { return "Reader-1"; }
            public int kafkaProducerThreads() { return 1; }
            public Boolean enabled() { return true; }
        };
    }

    /**
     * A connector named Sales CDC, on catalog SALES to match database(), that captures two tables.
     */
    public static ConnectorConfig connector() {
        ConnectorConfig connector = new ConnectorConfig();
        connector.setName("Sales CDC");
        connector.setCatalog("SALES");
        connector.setTables(List.of("public.a", "public.b"));
        return connector;
    }

    @Test
    void postgresTakesItsTemplateTheDatabaseThePublicationAndASafeSlot() {
        Database db = database(Database.Type.POSTGRES);
        DebeziumDatabaseConfig config = config(db);
        Properties props = new DebeziumConfigFactory(config, new PgPubName(config)).create(db, connector());
        assertEquals("io.debezium.connector.postgresql.PostgresConnector", props.getProperty("connector.class"));
        assertEquals("Sales CDC", props.getProperty("name"));
        assertEquals("db.example", props.getProperty("database.hostname"));
        // The Integer port 1521 goes in as its text.
        assertEquals("1521", props.getProperty("database.port"));
        assertEquals("reader", props.getProperty("database.user"));
        assertEquals("secret", props.getProperty("database.password"));
        assertEquals("SALES", props.getProperty("database.dbname"));
        // topic.prefix keeps the reader id as given, Reader-1, without the lowering seen in the
        // names below.
        assertEquals("Reader-1", props.getProperty("topic.prefix"));
        assertEquals("public.a,public.b", props.getProperty("table.include.list"));
        // The publication comes from PgPubName over the reader id: Reader-1 becomes cdc_reader_1.
        assertEquals("cdc_reader_1", props.getProperty("publication.name"));
        // The slot joins the lowered reader id and connector name with underscores: Reader-1 and
        // Sales CDC give reader_1_sales_cdc.
        assertEquals("reader_1_sales_cdc", props.getProperty("slot.name"));
        // The offset file is the slot-style name under offsets/ with .dat.
        assertEquals("offsets/reader_1_sales_cdc.dat", props.getProperty("offset.storage.file.filename"));
    }

    @Test
    void oracleTakesItsOwnTemplateAndNoPublication() {
        Database db = database(Database.Type.ORACLE);
        DebeziumDatabaseConfig config = config(db);
        Properties props = new DebeziumConfigFactory(config, new PgPubName(config)).create(db, connector());
        assertEquals("io.debezium.connector.oracle.OracleConnector", props.getProperty("connector.class"));
        // Oracle keeps its schema history in a file with the same base name and .history.
        assertEquals("offsets/reader_1_sales_cdc.history", props.getProperty("schema.history.internal.file.filename"));
        assertFalse(props.containsKey("publication.name"));
        assertFalse(props.containsKey("slot.name"));
    }
}
