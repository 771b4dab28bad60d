/*
 * Implements @ConsumeEvent as an ordinary object, so its five members can be supplied at run time
 * rather than read from source. Each accessor returns the value fixed in the constructor.
 * AnnotationLiteral provides annotationType, equals and hashCode, based on those member methods.
 */
package io.quarkus.vertx;

import io.vertx.core.eventbus.MessageCodec;

import jakarta.enterprise.util.AnnotationLiteral;

/**
 * An instance of @ConsumeEvent, with the members given.
 */
@SuppressWarnings("all")
public class ConsumeEvent_Proxy_AnnotationLiteral extends AnnotationLiteral<ConsumeEvent> implements ConsumeEvent {

    private final boolean blocking;
    private final Class<? extends MessageCodec> codec;
    private final boolean local;
    private final boolean ordered;
    private final String value;

    /**
     * The parameter order is blocking, codec, local, ordered, value, and callers must pass the
     * arguments in exactly this order.
     */
    public ConsumeEvent_Proxy_AnnotationLiteral(boolean blocking, Class codec, boolean local, boolean ordered, String value) {
        this.blocking = blocking;
        this.codec = codec;
        this.local = local;
        this.ordered = ordered;
        this.value = value;
    }

    @Override
    public boolean blocking() {
        return blocking;
    }

    @Override
    public Class<? extends MessageCodec> codec() {
        // Returns the codec class as it was given, including null if null was passed.
        return codec;
    }

    @Override
    public boolean local() {
        return local;
    }

    @Override
    public boolean ordered() {
        return ordered;
    }

    @Override
    public String value() {
        // Returns the event address, such as "registerSuccess".
        return value;
    }
}
