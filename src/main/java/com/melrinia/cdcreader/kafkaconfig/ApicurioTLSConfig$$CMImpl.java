/*
 * Holds six TLS keystore and truststore settings, read as strings from configuration properties
 * under a shared prefix. The context-taking constructor builds each full property name on the
 * context's name builder and then reads its value. A failure is reported to the context instead of
 * being thrown, so one bad property does not stop the rest from being read. The static property
 * table lists the relative names, and equality covers all six values.
 */
package com.melrinia.cdcreader.kafkaconfig;

import static io.smallrye.config.ConfigMappingContext.ObjectCreator.value;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ApicurioTLSConfig$$CMImpl implements ConfigMappingObject, ApicurioTLSConfig {

    private String apicurioClientRequestKeyStoreType;
    private String apicurioClientRequestKeyStorePassword;
    private String apicurioRequestTrustStoreLocation;
    private String apicurioRequestTrustStorePassword;
    private String apicurioClientRequestKeyStoreLocation;
    private String apicurioRequestTrustStoreType;

    /**
     * Holds the relative names of the six properties this mapping reads, each stored with a null
     * value.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(9);
    static {
        PROPERTIES.put("client.keystore.password", null);
        PROPERTIES.put("client.keystore.type", null);
        PROPERTIES.put("client.keystore.location", null);
        PROPERTIES.put("truststore.location", null);
        PROPERTIES.put("truststore.password", null);
        PROPERTIES.put("truststore.type", null);
    }

    /**
     * Leaves every setting null.
     */
    public ApicurioTLSConfig$$CMImpl() {
    }

    public ApicurioTLSConfig$$CMImpl(final ConfigMappingContext mc) {
        int len;
        StringBuilder sb = mc.getNameBuilder();
        // len records the prefix length so that each name can be trimmed back to the prefix after
        // use.
        len = sb.length();
        // Naming options are set on the context before any property is read.
        mc.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        mc.propertyName();
        try {
            // The dot is added only after a non-empty prefix: with the prefix tls the key is
            // tls.client.keystore.type, and with no prefix it is client.keystore.type.
            if (sb.length() != 0) sb.append('.');
            sb.append("client.keystore.type");
            apicurioClientRequestKeyStoreType = value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            // The problem is collected on the context and the field stays null; reading continues
            // with the next property.
            mc.reportProblem(e);
        }
        // Restores the builder to the prefix. Without this, the next name would be appended to
        // this one, giving client.keystore.type.client.keystore.password.
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("client.keystore.password");
            apicurioClientRequestKeyStorePassword = value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("truststore.location");
            apicurioRequestTrustStoreLocation = value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("truststore.password");
            apicurioRequestTrustStorePassword = value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("client.keystore.location");
            apicurioClientRequestKeyStoreLocation = value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append("truststore.type");
            apicurioRequestTrustStoreType = value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    /**
     * Each accessor returns the stored field, which is null if reading that property failed.
     */
    public String apicurioClientRequestKeyStoreType() {
        return this.apicurioClientRequestKeyStoreType;
    }

    public String apicurioClientRequestKeyStorePassword() {
        return this.apicurioClientRequestKeyStorePassword;
    }

    public String apicurioRequestTrustStoreLocation() {
        return this.apicurioRequestTrustStoreLocation;
    }

    public String apicurioRequestTrustStorePassword() {
        return this.apicurioRequestTrustStorePassword;
    }

    public String apicurioClientRequestKeyStoreLocation() {
        return this.apicurioClientRequestKeyStoreLocation;
    }

    public String apicurioRequestTrustStoreType() {
        return this.apicurioRequestTrustStoreType;
    }

    /**
     * Returns the shared static map itself, so changes made by one caller affect every later
     * caller.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; subclasses and other implementations
        // of the interface are not.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ApicurioTLSConfig$$CMImpl that = (ApicurioTLSConfig$$CMImpl) o;
        // Objects.equals treats two null settings as equal.
        return Objects.equals(apicurioClientRequestKeyStoreType(), that.apicurioClientRequestKeyStoreType()) &&
            Objects.equals(apicurioClientRequestKeyStorePassword(), that.apicurioClientRequestKeyStorePassword()) &&
            Objects.equals(apicurioRequestTrustStoreLocation(), that.apicurioRequestTrustStoreLocation()) &&
            Objects.equals(apicurioRequestTrustStorePassword(), that.apicurioRequestTrustStorePassword()) &&
            Objects.equals(apicurioClientRequestKeyStoreLocation(), that.apicurioClientRequestKeyStoreLocation()) &&
            Objects.equals(apicurioRequestTrustStoreType(), that.apicurioRequestTrustStoreType());
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal mappings hash alike.
        return Objects.hash(apicurioClientRequestKeyStoreType, apicurioClientRequestKeyStorePassword, apicurioRequestTrustStoreLocation, apicurioRequestTrustStorePassword, apicurioClientRequestKeyStoreLocation, apicurioRequestTrustStoreType);
    }
}
