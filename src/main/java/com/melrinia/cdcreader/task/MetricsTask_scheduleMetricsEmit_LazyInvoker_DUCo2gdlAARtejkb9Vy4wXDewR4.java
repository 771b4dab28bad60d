package com.melrinia.cdcreader.task;

import io.quarkus.arc.Arc;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls MetricsTask.scheduleMetricsEmit with the event's body on the bean, which is looked up on each call.
 */
@SuppressWarnings("all")
public class MetricsTask_scheduleMetricsEmit_LazyInvoker_DUCo2gdlAARtejkb9Vy4wXDewR4 implements Invoker<Object, Object> {

    @Override
    public Object invoke(Object instance, Object[] arguments) {
        Arc.container().instance(MetricsTask.class).get().scheduleMetricsEmit((String) arguments[0]);
        return null;
    }
}
