package com.melrinia.cdcreader.task.configtask;

import io.quarkus.arc.Arc;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls ConfigTask.onRegisterSuccess with the event's body on the bean, which is looked up on each call.
 */
@SuppressWarnings("all")
public class ConfigTask_onRegisterSuccess_LazyInvoker_Kot_4aoQzAGqoLCNEGbS3BHTV14 implements Invoker<Object, Object> {

    @Override
    public Object invoke(Object instance, Object[] arguments) {
        Arc.container().instance(ConfigTask.class).get().onRegisterSuccess((String) arguments[0]);
        return null;
    }
}
