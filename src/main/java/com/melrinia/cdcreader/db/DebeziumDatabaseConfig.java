package com.melrinia.cdcreader.db;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithName;

import java.time.Duration;
import java.util.List;

/**
 * The reader's own settings under dbz: its id, whether it runs at all and sends to Kafka, and the
 * databases it reads.
 */
@ConfigMapping(prefix = "dbz")
public interface DebeziumDatabaseConfig {

    @WithName("kafkaEnabled")
    Boolean kafkaEnabled();

    @WithName("publicationInterval")
    Duration publicationInterval();

    @WithName("databases")
    List<Database> databaseList();

    @WithName("id")
    String id();

    @WithName("kafkaProducerThreads")
    int kafkaProducerThreads();

    @WithName("enabled")
    Boolean enabled();

    interface Database {

        @WithName("password")
        String password();

        @WithName("hostname")
        String hostname();

        @WithName("port")
        Integer port();

        @WithName("catalog")
        String catalog();

        Type type();

        @WithName("username")
        String username();

        /**
         * One per Debezium connector template, META-INF/resources/postgres.json and oracle.json.
         */
        enum Type {
            POSTGRES,
            ORACLE
        }
    }
}
