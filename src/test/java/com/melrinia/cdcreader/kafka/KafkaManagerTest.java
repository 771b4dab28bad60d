/*
 * Checks KafkaManager.producerConfig by setting its fields directly. Under SSL, the four key store
 * and trust store settings must come from KafkaTLSConfig. Under PLAINTEXT, no key store is set. In
 * both cases values are serialized as strings.
 */
package com.melrinia.cdcreader.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.melrinia.cdcreader.kafkaconfig.KafkaTLSConfig;

import java.util.Map;

import org.junit.jupiter.api.Test;

class KafkaManagerTest {

    static KafkaManager manager(String protocol) {
        KafkaManager manager = new KafkaManager();
        // Only the bootstrap servers and the protocol are given, so every other key in the result
        // is added by the manager.
        manager.kafkaConfig = Map.of("bootstrap.servers", "localhost:9092", "security.protocol", protocol);
        manager.tlsConfig = new KafkaTLSConfig() {
            public String clientKeyStoreLocation() { return "client.p12"; }
            public String clientKeyStorePassword() { return "kpass"; }
            public String trustStoreLocation() { return "trust.p12"; }
            public String trustStorePassword() { return "tpass"; }
        };
        return manager;
    }

    @Test
    void sslTakesTheStoresOfKafkaSecurity() {
        Map<String, Object> props = manager("SSL").producerConfig();
        assertEquals("client.p12", props.get("ssl.keystore.location"));
        assertEquals("kpass", props.get("ssl.keystore.password"));
        assertEquals("trust.p12", props.get("ssl.truststore.location"));
        assertEquals("tpass", props.get("ssl.truststore.password"));
        // kafkaConfig here has no serializer, so the String value serializer comes from the
        // manager.
        assertEquals("org.apache.kafka.common.serialization.StringSerializer", props.get("value.serializer"));
    }

    @Test
    void plaintextTakesNoStores() {
        // Only the key store location is checked for absence.
        assertFalse(manager("PLAINTEXT").producerConfig().containsKey("ssl.keystore.location"));
    }
}
