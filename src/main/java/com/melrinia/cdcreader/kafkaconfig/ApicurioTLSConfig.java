/*
 * Binds the six apicuriorequest.* properties: location, type and password for both a client key
 * store and a trust store. Every accessor returns a plain String rather than Optional, so SmallRye
 * treats each property as required when the mapping is validated.
 */
package com.melrinia.cdcreader.kafkaconfig;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithName;

@ConfigMapping(prefix = "apicuriorequest")
public interface ApicurioTLSConfig {

    @WithName("client.keystore.type")
    String apicurioClientRequestKeyStoreType();

    @WithName("client.keystore.password")
    String apicurioClientRequestKeyStorePassword();

    @WithName("truststore.location")
    String apicurioRequestTrustStoreLocation();

    @WithName("truststore.password")
    String apicurioRequestTrustStorePassword();

    @WithName("client.keystore.location")
    String apicurioClientRequestKeyStoreLocation();

    @WithName("truststore.type")
    String apicurioRequestTrustStoreType();
}
