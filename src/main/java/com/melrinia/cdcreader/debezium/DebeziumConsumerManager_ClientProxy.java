/*
 * Stands in for the application-scoped DebeziumConsumerManager. It finds the bean by id and the
 * context for its scope, then forwards applyConnectorConfigs and toString to the instance that
 * context holds.
 */
package com.melrinia.cdcreader.debezium;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;

/**
 * Proxy handed out for the application-scoped DebeziumConsumerManager. It keeps no state of its own and forwards every
 * call to the single contextual instance.
 */
@SuppressWarnings("all")
public class DebeziumConsumerManager_ClientProxy extends DebeziumConsumerManager implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public DebeziumConsumerManager_ClientProxy(String beanId) {
        // All six inherited fields stay null, so only the overridden methods act through the live
        // instance.
        super(null, null, null, null, null, null);
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private DebeziumConsumerManager delegate() {
        // Looked up again on every call, not kept in a field.
        return (DebeziumConsumerManager) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void applyConnectorConfigs() throws IOException, InterruptedException {
        if (bean != null) {
            // Exceptions from the live instance pass through to the caller unchanged.
            delegate().applyConnectorConfigs();
        } else {
            super.applyConnectorConfigs();
        }
    }

    @Override
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }
}
