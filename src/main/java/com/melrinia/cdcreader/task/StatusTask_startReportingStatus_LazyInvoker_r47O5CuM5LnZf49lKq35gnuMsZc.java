package com.melrinia.cdcreader.task;

import io.quarkus.arc.Arc;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls StatusTask.startReportingStatus with the event's body on the bean, which is looked up on each call.
 */
@SuppressWarnings("all")
public class StatusTask_startReportingStatus_LazyInvoker_r47O5CuM5LnZf49lKq35gnuMsZc implements Invoker<Object, Object> {

    @Override
    public Object invoke(Object instance, Object[] arguments) {
        Arc.container().instance(StatusTask.class).get().startReportingStatus((String) arguments[0]);
        return null;
    }
}
