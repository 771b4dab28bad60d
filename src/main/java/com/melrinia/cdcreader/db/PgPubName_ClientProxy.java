/*
 * Stands in for the application-scoped PgPubName. It finds the bean by id and the context for its
 * scope, and forwards getName and toString to the instance that the context holds.
 */
package com.melrinia.cdcreader.db;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Proxy handed out for the application-scoped PgPubName. It keeps no state of its own and forwards every
 * call to the single contextual instance.
 */
@SuppressWarnings("all")
public class PgPubName_ClientProxy extends PgPubName implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public PgPubName_ClientProxy(String beanId) {
        // The inherited config stays null because getName is forwarded and does not read it.
        super(null);
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private PgPubName delegate() {
        // Looked up again on each call, not kept in a field.
        return (PgPubName) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public String getName() {
        if (bean != null) {
            // The name comes from the live instance and its own config.
            return delegate().getName();
        } else {
            return super.getName();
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
