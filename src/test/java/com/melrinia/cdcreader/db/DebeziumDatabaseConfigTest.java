/*
 * Builds the DebeziumDatabaseConfig mapping straight from SmallRye Config, without starting the
 * application. A missing dbz.id must be refused with exactly one problem that names it. Indexed
 * dbz.databases entries must be read with their type, turned into a JDBC URL and paired with the
 * publication interval.
 */
package com.melrinia.cdcreader.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.configuration.DurationConverter;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DebeziumDatabaseConfigTest {

    /**
     * Values for the required keys other than dbz.id; with these alone the id is the only problem,
     * as the first test asserts.
     */
    static final Map<String, String> DEFAULTS = Map.of("dbz.enabled", "true", "dbz.kafkaEnabled", "true",
            "dbz.kafkaProducerThreads", "4", "dbz.publicationInterval", "60s");

    /**
     * Builds a fresh config on each call with the given values as defaults; build() checks the
     * mapping and throws ConfigValidationException when a required key is missing.
     */
    static SmallRyeConfig config(Map<String, String> values) {
        // The converter that RunTimeConfigCustomizer registers, for "60s".
        return new SmallRyeConfigBuilder().withMapping(DebeziumDatabaseConfig.class)
                .withConverter(Duration.class, 200, new DurationConverter()).withDefaultValues(values).build();
    }

    @Test
    void withoutAnIdTheConfigIsRefusedNamingDbzId() {
        ConfigValidationException e = assertThrows(ConfigValidationException.class, () -> config(DEFAULTS));
        assertEquals(1, e.getProblemCount());
        assertTrue(e.getProblem(0).getMessage().contains("dbz.id"), e.getMessage());
    }

    @Test
    void readsTheDatabasesByIndexWithTheirType() {
        Map<String, String> values = new HashMap<>(DEFAULTS);
        values.put("dbz.id", "r1");
        values.put("dbz.databases[0].type", "ORACLE");
        values.put("dbz.databases[0].hostname", "ora");
        values.put("dbz.databases[0].port", "1521");
        values.put("dbz.databases[0].catalog", "ORCL");
        values.put("dbz.databases[0].username", "u");
        values.put("dbz.databases[0].password", "p");
        DebeziumDatabaseConfig config = config(values).getConfigMapping(DebeziumDatabaseConfig.class);
        assertEquals(1, config.databaseList().size());
        assertEquals(DebeziumDatabaseConfig.Database.Type.ORACLE, config.databaseList().get(0).type());
        // The Oracle thin URL from hostname ora, port 1521 and catalog ORCL.
        assertEquals("jdbc:oracle:thin:@//ora:1521/ORCL", DatabaseManager.jdbcUrl(config.databaseList().get(0)));
        // "60s" from the defaults passes through the DurationConverter and becomes 60 seconds.
        assertEquals(60, config.publicationInterval().toSeconds());
    }
}
