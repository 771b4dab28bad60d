/*
 * Implements the @ConfigProperty qualifier as an object, holding a name and a default value.
 * AnnotationLiteral compares two instances by these two members.
 */
package org.eclipse.microprofile.config.inject;

import jakarta.enterprise.util.AnnotationLiteral;

/**
 * An instance of the @ConfigProperty qualifier, with the name and default value given.
 */
@SuppressWarnings("all")
public class ConfigProperty_ArcAnnotationLiteral extends AnnotationLiteral<ConfigProperty> implements ConfigProperty {

    private final String name;
    private final String defaultValue;

    /**
     * Both values are stored as given, without any checks.
     */
    public ConfigProperty_ArcAnnotationLiteral(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String defaultValue() {
        return defaultValue;
    }
}
