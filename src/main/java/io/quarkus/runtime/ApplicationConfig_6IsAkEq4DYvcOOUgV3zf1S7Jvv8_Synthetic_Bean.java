/*
 * A synthetic bean that produces ApplicationConfig instances by delegating to
 * ConfigMappingCreator. The constructor fixes the bean types and the creation params: the prefix
 * "quarkus.application" and the mapping type. get(CreationalContext) calls create, which calls
 * doCreate. doCreate resolves the current injection point, packs it with the params into a
 * SyntheticCreationalContextImpl and hands that to createSynthetic. Equality rests solely on the
 * identifier string. The no-argument get returns the bean itself, so it can act as its own
 * Supplier.
 */
package io.quarkus.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class ApplicationConfig_6IsAkEq4DYvcOOUgV3zf1S7Jvv8_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier injectProviderSupplier1;
    private final Map params;

    public ApplicationConfig_6IsAkEq4DYvcOOUgV3zf1S7Jvv8_Synthetic_Bean() {
        try {
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // The FixedValueSupplier holds one InjectionPointProvider, so every call to get in
            // doCreate yields that same provider.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
            // The bean is exposed under two types, ApplicationConfig and Object. The class is
            // loaded without initialization through the context class loader.
            this.types = Sets.of(Class.forName("io.quarkus.runtime.ApplicationConfig", false, contextClassLoader), Object.class);
            this.params = new HashMap();
            this.params.put("prefix", "quarkus.application");
            this.params.put("type", Class.forName("io.quarkus.runtime.ApplicationConfig", false, contextClassLoader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        return "6IsAkEq4DYvcOOUgV3zf1S7Jvv8";
    }

    @Override
    public Object get() {
        return this;
    }

    private ApplicationConfig doCreate(final CreationalContext creationalContext) {
        try {
            final HashMap map = new HashMap();
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            try {
                // The key is the InjectionPoint type with null qualifiers. The value comes from
                // the provider under a child of the given creational context, so anything it
                // creates is tracked beneath that context.
                map.put(new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, contextClassLoader), null), ((InjectableReferenceProvider)this.injectProviderSupplier1.get()).get(CreationalContextImpl.child((InjectableReferenceProvider)this.injectProviderSupplier1.get(), creationalContext)));
            }
            catch (RuntimeException e) {
                // A failure resolving the injection point is rewrapped with this bean's
                // identifier, which makes the failing bean identifiable in the error.
                throw new RuntimeException("Error injecting synthetic injection point of bean: " + this.getIdentifier(), e);
            }
            try {
                return this.createSynthetic(new SyntheticCreationalContextImpl(creationalContext, this.params, map));
            }
            catch (Exception e) {
                // Any exception thrown during creation becomes a CreationException whose message
                // names the identifier and the cause's text.
                throw new CreationException("Error creating synthetic bean [" + this.getIdentifier() + "]: " + e.toString(), e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private ApplicationConfig createSynthetic(final SyntheticCreationalContext context) {
        return (ApplicationConfig)new ConfigMappingCreator().create(context);
    }

    @Override
    public ApplicationConfig create(final CreationalContext context) {
        try {
            return this.doCreate(context);
        }
        catch (Exception exception) {
            // RuntimeExceptions, including the CreationException from doCreate, pass through
            // unchanged; only checked exceptions are wrapped in a new CreationException.
            if (exception instanceof RuntimeException) {
                throw (RuntimeException)exception;
            }
            throw new CreationException(exception);
        }
    }

    @Override
    public ApplicationConfig get(final CreationalContext context) {
        final ApplicationConfig instance = this.create(context);
        // The cast requires a CreationalContextImpl. If the context holds no dependents, the
        // instance is returned without registering it with the parent.
        if (!((CreationalContextImpl)context).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, context);
        return instance;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return ApplicationConfig.class;
    }

    public Class getImplementationClass() {
        return ApplicationConfig.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Any InjectableBean reporting the same identifier counts as equal, even if it is a
        // different class.
        if (o instanceof InjectableBean) {
            return "6IsAkEq4DYvcOOUgV3zf1S7Jvv8".equals(((InjectableBean)o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which compares only the fixed identifier.
        return 1674392264;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
