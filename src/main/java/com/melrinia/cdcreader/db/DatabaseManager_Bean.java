/*
 * Registers DatabaseManager as an application-scoped bean and says how to build it. The
 * constructor receives one supplier of reference providers per DatabaseManager constructor
 * parameter. The first supplier is wrapped so the config dependency is resolved knowing its
 * injection point. create resolves the three dependencies in parameter order and calls the
 * constructor. get hands out a lazily built client proxy instead of an instance, and equality and
 * hashing rest only on the fixed identifier string.
 */
package com.melrinia.cdcreader.db;

import com.melrinia.cdcreader.data.DbInfoManager;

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

public class DatabaseManager_Bean
    implements InjectableBean, Supplier
{


    /**
     * Builds the proxy on first use and caches it in the volatile field. If two threads both see
     * null, each builds one, but both carry the same identifier.
     */
    private DatabaseManager_ClientProxy proxy() {
        DatabaseManager_ClientProxy v = this.proxy;
        if (v == null) {
            v = new DatabaseManager_ClientProxy("PvtWQINib8ppGpk-xhyAZJ2M3IM");
            this.proxy = v;
        }
        return v;
    }

    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier3;
    
    /**
     * The suppliers follow constructor parameter order: the config, PgPubName, then DbInfoManager.
     */
    public DatabaseManager_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
        try {
            // Types are loaded by name through the context class loader, with initialization off
            // (the false argument).
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set annotations = Collections.emptySet();
            // Finds the constructor taking exactly these three parameter types, in this order; it
            // is the member the injection point for parameter 0 refers to.
            Constructor constructor = Reflections.findConstructor(DatabaseManager.class, new Class[]{DebeziumDatabaseConfig.class, PgPubName.class, com.melrinia.cdcreader.data.DbInfoManager.class});
            // Position 0 marks the first constructor parameter, so the config provider can see
            // which injection point it is filling.
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("com.melrinia.cdcreader.db.DebeziumDatabaseConfig", false, tccl), qualifiers, annotations, constructor, 0, false);

            // Wrapped in a FixedValueSupplier so doCreate always gets the same injection-point
            // wrapper; the other two suppliers are stored as passed in.
            this.injectProviderSupplier1 = new FixedValueSupplier(injectionPointProvider);
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
            // The types the bean can be looked up as: DatabaseManager and Object.
            this.types = Sets.of(new Object[]{Class.forName("com.melrinia.cdcreader.db.DatabaseManager", false, tccl), Object.class});
        } catch (Throwable e) {
            // Any failure, including a class that cannot be loaded, leaves the constructor
            // unchanged and unwrapped.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "PvtWQINib8ppGpk-xhyAZJ2M3IM";
    }

    /**
     * As a Supplier the bean returns itself.
     */
    public Object get() {
        return this;
    }

    /**
     * Each dependency gets its own child creational context of the one passed in, so objects
     * created for it are tracked under the parent. If any step throws, no DatabaseManager is
     * constructed.
     */
    private DatabaseManager doCreate(CreationalContext creationalContext) {

            // Injectable constructor parameter #0
            InjectableReferenceProvider injectParameter1 = (InjectableReferenceProvider) injectProviderSupplier1.get();

            CreationalContextImpl creationalContextImpl1 = CreationalContextImpl.child(injectParameter1, creationalContext);
            DebeziumDatabaseConfig dep1 = (DebeziumDatabaseConfig) injectParameter1.get(creationalContextImpl1);

            // Injectable constructor parameter #1
            InjectableReferenceProvider injectParameter2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
            
            CreationalContextImpl creationalContextImpl2 = CreationalContextImpl.child(injectParameter2, creationalContext);
            PgPubName dep2 = (PgPubName) injectParameter2.get(creationalContextImpl2);

            // Injectable constructor parameter #2
            InjectableReferenceProvider injectParameter3 = (InjectableReferenceProvider) injectProviderSupplier3.get();    
            CreationalContextImpl creationalContextImpl3 = CreationalContextImpl.child(injectParameter3, creationalContext);
            DbInfoManager dep3 = (DbInfoManager) injectParameter3.get(creationalContextImpl3);
            return new DatabaseManager(dep1,dep2,dep3);
        
    }

    public DatabaseManager create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through as they are; a checked one is wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * The creational context is not used; every call after the first returns the same cached
     * proxy.
     */
    public DatabaseManager get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DatabaseManager.class;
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
                    // Equal to any InjectableBean reporting the same identifier, not only to
                    // instances of this class.
                    return "PvtWQINib8ppGpk-xhyAZJ2M3IM".equals(((InjectableBean) o).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // A fixed value, so beans that are equal by identifier also hash alike.
        return 277571639;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, so checked exceptions need no declaration
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast cannot fail and the throwable leaves as it was. The
        // RuntimeException return type lets the constructor write throw rethrow(e), keeping its
        // final fields definitely assigned.
        throw (T) thrown;
    }

    /**
     * Null until proxy() first runs.
     */
    private volatile DatabaseManager_ClientProxy proxy;
    private final Set types;

}
