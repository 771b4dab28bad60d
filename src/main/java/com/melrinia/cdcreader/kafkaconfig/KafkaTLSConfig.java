package com.melrinia.cdcreader.kafkaconfig;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithName;

/**
 * Key and trust stores of the Kafka producer, used when kafka.security.protocol is SSL.
 */
@ConfigMapping(prefix = "kafkasecurity")
public interface KafkaTLSConfig {

    @WithName("client.keystore.location")
    String clientKeyStoreLocation();

    @WithName("client.keystore.password")
    String clientKeyStorePassword();

    @WithName("truststore.location")
    String trustStoreLocation();

    @WithName("truststore.password")
    String trustStorePassword();
}
