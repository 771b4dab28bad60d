/*
 * Registers ApplianceFileUploader as an application-scoped bean under both its own type and
 * FileUploader. It injects the bucketName field from the bucket.name configuration property after
 * construction. The constructor wraps the incoming bucket-name supplier so the config lookup knows
 * which field asked for the value, and create() builds the instance and then sets the field.
 * Lookups can see the bean depending on the cloud.provider property, and get() hands out a shared
 * client proxy.
 */
package com.melrinia.cdcreader.kafka.fileuploader;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.SuppressConditions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class ApplianceFileUploader_Bean implements InjectableBean, Supplier {

    private final Set types;

    private volatile ApplianceFileUploader_ClientProxy proxy;

    /**
     * Lazily builds the proxy on first call; concurrent first calls may each build one, all bound
     * to the same identifier.
     */
    private ApplianceFileUploader_ClientProxy proxy() {
        ApplianceFileUploader_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ApplianceFileUploader_ClientProxy("MteHBy_pwPxEgmOFKcodlsNS05w");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Supplies the provider for the bucketName field's configuration value.
     */
    private final Supplier bucketNameProviderSupplier;

    public ApplianceFileUploader_Bean(Supplier bucketNameProviderSupplier) {
try{
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
                // The first set holds the qualifier @ConfigProperty with name bucket.name, used
                // for resolution. The second set holds every annotation on the field, adding
                // @Inject. Position -1 marks a field rather than a constructor parameter. The
                // field is found by name, so the string must match the field in
                // ApplianceFileUploader.
                this.bucketNameProviderSupplier = new FixedValueSupplier(
                        new CurrentInjectionPointProvider(this, bucketNameProviderSupplier, String.class,new HashSet(Set.of(
                            new ConfigProperty_ArcAnnotationLiteral("bucket.name", ConfigProperty.UNCONFIGURED_VALUE))),new HashSet(Set.of(
                            new ConfigProperty_ArcAnnotationLiteral("bucket.name", ConfigProperty.UNCONFIGURED_VALUE),
                            InjectLiteral.INSTANCE)), Reflections.findField(ApplianceFileUploader.class, "bucketName"), -1, false));
            // Listing FileUploader lets Instance<FileUploader> lookups match this bean as well as
            // the AWS one.
            this.types = Sets.of( Class.forName("com.melrinia.cdcreader.kafka.fileuploader.ApplianceFileUploader", false, cl),Object.class,Class.forName("com.melrinia.cdcreader.kafka.fileuploader.FileUploader", false, cl));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "MteHBy_pwPxEgmOFKcodlsNS05w";
    }

    @Override
    public Object get() {
        return this;
    }

    private ApplianceFileUploader doCreate(CreationalContext creationalContext) {
            // The field is set only after the no-argument constructor returns, so code in that
            // constructor sees bucketName as null.
            ApplianceFileUploader instance = new ApplianceFileUploader();
            try {
            Object bucketName = bucketNameProviderSupplier.get();
            // The value is fetched under a child creational context and cast to String; direct
            // assignment works because the field is reachable from this package.
            instance.bucketName = ((java.lang.String)((InjectableReferenceProvider)bucketName).get((CreationalContextImpl.child((InjectableReferenceProvider)bucketName, creationalContext))));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting java.lang.String com.melrinia.cdcreader.kafka.fileuploader.ApplianceFileUploader.bucketName", e);
            }
        return instance;
    }

    @Override
    public ApplianceFileUploader create(CreationalContext creationalContext) {
        // Runtime exceptions, including the rewrapped injection failure, pass through unchanged;
        // checked exceptions become CreationException.
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public ApplianceFileUploader get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return ApplianceFileUploader.class;
    }

    @Override
    public boolean isSuppressed() {
        // Same SuppressConditions check as the AWS bean, but against appliance; the false argument
        // governs the case where cloud.provider is not set.
        if (SuppressConditions.suppressIfProperty("cloud.provider", "appliance", false)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InjectableBean)) {
            return false;
        }
        return "MteHBy_pwPxEgmOFKcodlsNS05w".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1892262076;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T
    {
        throw (T)e;
    }
}
