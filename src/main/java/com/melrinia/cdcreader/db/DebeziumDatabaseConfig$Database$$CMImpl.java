/*
 * Holds one database entry of the config mapping: password, hostname, port, catalog, type and
 * username. The constructor reads each property under the builder's current prefix, then trims the
 * builder back so the next key starts fresh. A failure is reported to the context and leaves that
 * field null, so one bad value does not stop the rest. Only the type key goes through the
 * context's property-name function, and its value is converted into the Type enum. A static
 * PROPERTIES map lists the six keys, and equals and hashCode compare all six values.
 */
package com.melrinia.cdcreader.db;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class DebeziumDatabaseConfig$Database$$CMImpl
            implements ConfigMappingObject,
DebeziumDatabaseConfig.Database {

    /**
     * Represents the generated mapper implementation from the interface
     * com.melrinia.cdcreader.db.DebeziumDatabaseConfig.Database.
     */

        private String password;
        /**
         * Every field is a reference type, so a failed or absent read leaves it null instead of
         * throwing on unboxing; this applies to port too.
         */
        private String hostname;
        private Integer port;

        private String catalog;
        private DebeziumDatabaseConfig.Database.Type type;

        private String username;

    /**
     * A map with every property returned by the methods of the mapping interface.
     */
        private static final Map<String, String> PROPERTIES;

        /**
         * Leaves every field null.
         */
        public DebeziumDatabaseConfig$Database$$CMImpl() {
        }


        /**
         * The builder arrives holding whatever prefix the caller set, and leaves holding the same
         * one.
         */
        public DebeziumDatabaseConfig$Database$$CMImpl(final ConfigMappingContext mappingContext) {
            // position the builder into a state to generate the keys of properties
            StringBuilder sb = mappingContext.getNameBuilder();
            // The prefix length restored after each key, so keys never accumulate.
            int length = sb.length();
            // The context's property-name function; below it is applied only to "type", while the
            // other names are appended as written.
            final Function<String, String> n =
mappingContext.propertyName();
            try {
                if (sb.length() != 0) {
                    // No leading dot when the prefix is empty.
                    sb.append('.');
                }
                sb.append("password");
                password = ConfigMappingContext.ObjectCreator.value(mappingContext, sb.toString(),
                        String.class,
                        null);
            } catch (RuntimeException e) {
                // Reported instead of thrown, so the remaining properties are still read.
                mappingContext.reportProblem(e);
            }
            sb.setLength(length);
            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("hostname");
                hostname = ConfigMappingContext.ObjectCreator.value(mappingContext, sb.toString(),
                        String.class,
                        null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }
            sb.setLength(length);
            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("port");
                port = ConfigMappingContext.ObjectCreator.value(mappingContext, sb.toString(),
                        Integer.class,
                        null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }
            sb.setLength(length);

            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("catalog");
                catalog = ConfigMappingContext.ObjectCreator.value(mappingContext, sb.toString(),
                        String.class,
                        null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }
            sb.setLength(length);
            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                // The final key segment for type is whatever n returns for "type", not necessarily
                // the literal text.
                sb.append(n.apply("type"));
                // The raw value is converted into the Type enum; a value that fails conversion is
                // reported and type stays null.
                type = ConfigMappingContext.ObjectCreator.value(
                        mappingContext,
                        sb.toString(), DebeziumDatabaseConfig.Database.Type.class,
                        null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }

            sb.setLength(length);

            try {
                if (sb.length() != 0) {
                    sb.append('.');
                }
                sb.append("username");
                username = ConfigMappingContext.ObjectCreator.value(mappingContext, sb.toString(),
                        String.class,
                        null);
            } catch (RuntimeException e) {
                mappingContext.reportProblem(e);
            }
            // The last trim leaves the builder as it was received.
            sb.setLength(length);
        }

        public java.lang.String password() {
            return password;
        }

        public java.lang.String hostname() {
            return hostname;
        }

        public java.lang.Integer port() {
            return port;
        }

        public java.lang.String catalog() {
            return catalog;
        }

        public DebeziumDatabaseConfig.Database.Type type() {
            return type;
        }

        public java.lang.String username() {
            return username;
        }

        /**
         * Returns the shared static map itself.
         */
        public static Map<String, String> getProperties() {
            return PROPERTIES;
        }

        static {
            // Keys are relative to the entry's own prefix and carry null values.
            PROPERTIES = new HashMap<>(9);
            PROPERTIES.put("password", null);
            PROPERTIES.put("hostname", null);
            PROPERTIES.put("port", null);
            PROPERTIES.put("catalog", null);
            PROPERTIES.put("type", null);
            PROPERTIES.put("username", null);
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && getClass() == o.getClass()) {
                // Only an object of exactly this class can be equal; all six values are compared
                // null-safely.
                DebeziumDatabaseConfig$Database$$CMImpl that = (DebeziumDatabaseConfig$Database$$CMImpl) o;
                return Objects.equals(password(), that.password()) &&

                        Objects.equals(hostname(), that.hostname()) &&
                        Objects.equals(port(), that.port()) &&
                        Objects.equals(catalog(), that.catalog()) &&
                        Objects.equals(type(), that.type()) &&
                        Objects.equals(username(), that.username());
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Hashes the same six values equals compares.
            return Objects.hash(password, hostname, port, catalog, type,
                    username);
        }
}
