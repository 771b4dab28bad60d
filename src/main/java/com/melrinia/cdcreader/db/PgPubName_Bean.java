/*
 * Registers PgPubName as an application-scoped bean built from a single DebeziumDatabaseConfig
 * dependency. The constructor wraps the supplied provider so the config is resolved knowing it
 * fills constructor parameter 0. create resolves that dependency under a child creational context
 * and calls the PgPubName constructor. get returns a lazily built client proxy, and equality and
 * hashing rest only on the fixed identifier.
 */
package com.melrinia.cdcreader.db;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class PgPubName_Bean
    implements InjectableBean, Supplier
{


    /**
     * Built once and cached in the volatile field; threads that race on null each build a proxy
     * with the same identifier.
     */
    private PgPubName_ClientProxy proxy() {
        PgPubName_ClientProxy v = this.proxy;
        if (v == null) {
            v = new PgPubName_ClientProxy("yqX5wN1ElP5qxm99RFvHNE0Q9xg");
            this.proxy = v;
        }
        return v;
    }

    private final Supplier injectProviderSupplier1;

    public PgPubName_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set annotations = Collections.emptySet();
            // Finds the constructor taking only a DebeziumDatabaseConfig; it is the member the
            // injection point refers to.
            Constructor constructor = Reflections.findConstructor(PgPubName.class, new Class[]{DebeziumDatabaseConfig.class});
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("com.melrinia.cdcreader.db.DebeziumDatabaseConfig", false, tccl
            ), qualifiers, annotations, constructor, 0, false);
            // The fixed wrapper means doCreate always resolves through the same injection-point
            // provider.
            this.injectProviderSupplier1 = new FixedValueSupplier(injectionPointProvider);
            // The types the bean can be looked up as: Object and PgPubName.
            this.types = Sets.of(new Object[]{Object.class, Class.forName("com.melrinia.cdcreader.db.PgPubName", false, tccl)});
        } catch (Throwable e) {
            // Any failure, including a class that cannot be loaded, leaves the constructor
            // unchanged.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "yqX5wN1ElP5qxm99RFvHNE0Q9xg";
    }

    public Object get() {
        return this;
    }

    private PgPubName doCreate(CreationalContext creationalContext) {

            // Injectable constructor parameter #0
            InjectableReferenceProvider injectParameter1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
            
            // The child context ties objects created for the config to the caller's context; if
            // resolving fails, no PgPubName is constructed.
            CreationalContextImpl creationalContextImpl1 = CreationalContextImpl.child(injectParameter1, creationalContext);
            DebeziumDatabaseConfig dep1 = (DebeziumDatabaseConfig) injectParameter1.get(creationalContextImpl1);
            return new PgPubName(dep1);
        
    }

    public PgPubName create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through as they are; a checked one becomes a
            // CreationException.
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * Ignores the creational context and returns the cached proxy.
     */
    public PgPubName get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return PgPubName.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o!= null) {
                if (o instanceof InjectableBean) {
                    // Equal to any InjectableBean with the same identifier.
                    return "yqX5wN1ElP5qxm99RFvHNE0Q9xg".equals(((InjectableBean) o).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // A fixed value, which keeps hashing consistent with equality by identifier.
        return 197904757;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, so checked exceptions need no declaration
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast cannot fail, so the throwable leaves unchanged, while callers still
        // write throw rethrow(e).
        throw (T) thrown;
    }

    private volatile PgPubName_ClientProxy proxy;
    private final Set types;

}
