/*
 * Holds the values of a SmallRye Config mapping, read once in the constructor and then returned by
 * plain accessors. The constructor reads six properties under the prefix already in the context's
 * shared name builder. For each one it appends a key, reads and converts the value, and trims the
 * builder back to the prefix. A failed read is reported to the context instead of thrown, so every
 * property is still tried and the failed field keeps its default. The databases entry becomes a
 * list of nested Database groups. equals and hashCode cover the same six values.
 */
package com.melrinia.cdcreader.db;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;
import io.smallrye.config.ConfigMappingObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DebeziumDatabaseConfig$$CMImpl
            implements ConfigMappingObject, DebeziumDatabaseConfig {
    /**
     * Represents the generated implementation of mapping to the interface
     * com.melrinia.cdcreader.db.DebeziumDatabaseConfig.
     */

        private Boolean kafkaEnabled;
        /**
         * Each field stays at its default (null, or 0 for kafkaProducerThreads) when its read is
         * reported as a problem.
         */
        private Duration publicationInterval;
        private List databaseList;
        private String id;
        private int kafkaProducerThreads;
        private Boolean enabled;

    /**
     * A map with every property returned by the methods of the mapping
     * interface. Properties of collection elements use <code>[*]</code> in their key.
     */
        private static final Map<String, String> PROPERTIES;

        /**
         * Leaves every field unset.
         */
        public DebeziumDatabaseConfig$$CMImpl() {
        }

        public DebeziumDatabaseConfig$$CMImpl(final ConfigMappingContext
mappingContext) {
            // position the builder into a state to generate the keys of properties
            StringBuilder sb= mappingContext.getNameBuilder();
            // The prefix length the builder is trimmed back to after each read. For example,
            // prefix "cdc" yields "cdc.kafkaEnabled", and an empty prefix yields just
            // "kafkaEnabled".
            int length= sb.length();
            // Kebab-case naming and bean-style getters off are set on the context before any key
            // is built.
            mappingContext.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
            mappingContext.applyBeanStyleGetters(false);
            mappingContext.propertyName();
                try {
                // A dot is added only after a non-empty prefix, so keys never start with one.
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("kafkaEnabled");
                kafkaEnabled=
ConfigMappingContext.ObjectCreator.value(mappingContext,
sb.toString(),
                Boolean.class, null);
            }
            catch(RuntimeException e) {
                // The problem is collected by the context rather than thrown, so the constructor
                // goes on to the next property.
                mappingContext.reportProblem(e);
            }

            // Without this trim the keys would pile up, giving e.g.
            // "cdc.kafkaEnabled.publicationInterval".
            sb.setLength(length);
            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("publicationInterval");
                publicationInterval=
ConfigMappingContext.ObjectCreator.value(mappingContext,
sb.toString(),
                Duration.class, null);
            }
            catch(RuntimeException e) {
                mappingContext.reportProblem(e);
            }
            sb.setLength(length);

            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("databases");
                // The key is "databases", not the accessor name databaseList. Each list element is
                // built as a Database group, with keys shaped like databases[*].hostname as
                // PROPERTIES lists them.
                databaseList =
(List)mappingContext.new ObjectCreator(
sb.toString()).collection(List.class
                ).group(com.melrinia.cdcreader.db.DebeziumDatabaseConfig.Database.class).get();
            }
            catch(RuntimeException e) {
                mappingContext.reportProblem(e);
            }
            sb.setLength(length);
            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("id");
                id= ConfigMappingContext.ObjectCreator.value(mappingContext, sb.toString(),
                String.class, null);
            }
            catch(RuntimeException e) {
                mappingContext.reportProblem(e);
            }
            sb.setLength(length);
            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("kafkaProducerThreads");
                // The value is read as Integer and unboxed into an int. If the call yields null,
                // the NullPointerException is caught and reported like any other problem.
                kafkaProducerThreads= ConfigMappingContext.ObjectCreator.value(mappingContext, sb.toString(), Integer.class,
                null);
            }
            catch(RuntimeException e) {
                mappingContext.reportProblem(e);
            }
            sb.setLength(length);
            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("enabled");
                enabled= ConfigMappingContext.ObjectCreator.value(mappingContext, sb.toString(),
                Boolean.class, null);
            }
            catch(RuntimeException e) {
                mappingContext.reportProblem(e);
            }
            // The builder is handed back exactly as it came in, so the caller can keep using its
            // prefix.
            sb.setLength(length);
        }

        public java.lang.Boolean kafkaEnabled() {
            return kafkaEnabled;
        }

        public java.time.Duration publicationInterval() {
            return publicationInterval;
        }

        public java.util.List databaseList() {
            return databaseList;
        }

        public java.lang.String id() {
            return id;
        }

        public int kafkaProducerThreads() {
            return kafkaProducerThreads;
        }

        public java.lang.Boolean enabled() {
            return enabled;
        }

        /**
         * Returns the static map itself, not a copy.
         */
        public static Map<String, String> getProperties() {
            return PROPERTIES;
        }

        static {
            // Keys carry null values. Capacity 15 leaves room for the 11 entries without a resize
            // at the default load factor.
            PROPERTIES = new HashMap<String, String>(15);
            PROPERTIES.put("databases[*].type", null);
            PROPERTIES.put("databases[*].catalog", null);
            PROPERTIES.put("kafkaEnabled", null);
            PROPERTIES.put("databases[*].password", null);
            PROPERTIES.put("publicationInterval", null);
            PROPERTIES.put("databases[*].hostname", null);
            PROPERTIES.put("databases[*].port", null);
            PROPERTIES.put("databases[*].username", null);
            PROPERTIES.put("id", null);
            PROPERTIES.put("kafkaProducerThreads", null);
            PROPERTIES.put("enabled", null);
        }

        public boolean equals(Object o) {
            if(this== o) {
                return true;
            }

            else if(o!= null && getClass()==o.getClass()) {
            DebeziumDatabaseConfig$$CMImpl that =(DebeziumDatabaseConfig$$CMImpl)
o;
            return Objects.equals(kafkaEnabled(), that.kafkaEnabled()) &&
                  Objects.equals(publicationInterval(),
that.publicationInterval()) &&
                  Objects.equals(databaseList(), that.databaseList()) &&
                  Objects.equals(id(), that.id()) &&
                  kafkaProducerThreads()==
that.kafkaProducerThreads() &&
                  Objects.equals(enabled(), that.enabled());
        }
            else return false;
        }

        public int hashCode() {
            // Hashes the same six values equals compares, so equal objects hash alike.
            return Objects.hash(kafkaEnabled,
publicationInterval, databaseList, Objects.hashCode(id) ,
kafkaProducerThreads, Objects.hashCode(enabled));
        }
}
