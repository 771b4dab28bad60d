package com.melrinia.cdcreader.task;

import io.quarkus.arc.Arc;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls DbInfoTask.onRegisterSuccess with the event's body on the bean, which is looked up on each call.
 */
@SuppressWarnings("all")
public class DbInfoTask_onRegisterSuccess_LazyInvoker_SDXMKFlvcjZbLDtmDXY4EAvgcKI implements Invoker<Object, Object> {

    @Override
    public Object invoke(Object instance, Object[] arguments) {
        Arc.container().instance(DbInfoTask.class).get().onRegisterSuccess((String) arguments[0]);
        return null;
    }
}
