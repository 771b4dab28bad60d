/*
 * Registers AWSFileUploader as an application-scoped bean with no dependencies, exposed as both
 * AWSFileUploader and FileUploader. Whether lookups can see it depends on the cloud.provider
 * property, checked in isSuppressed(). Callers get a shared client proxy from get(), and the
 * context calls create() to build the real instance.
 */
package com.melrinia.cdcreader.kafka.fileuploader;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.SuppressConditions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class AWSFileUploader_Bean implements InjectableBean, Supplier {

    private final Set types;

    private volatile AWSFileUploader_ClientProxy proxy;

    /**
     * Lazily builds the proxy on first call; without a lock, concurrent first calls may each build
     * one, and all of them use the same identifier.
     */
    private AWSFileUploader_ClientProxy proxy() {
        AWSFileUploader_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new AWSFileUploader_ClientProxy("PM2aAXuUVnMkqFwwjrSh58Kis_Y");
            this.proxy = proxy;
        }
        return proxy;
    }

    public AWSFileUploader_Bean() {
try{
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Listing FileUploader among the types lets Instance<FileUploader> lookups match this
            // bean.
            this.types = Sets.of( Class.forName("com.melrinia.cdcreader.kafka.fileuploader.AWSFileUploader", false, cl),Object.class,Class.forName("com.melrinia.cdcreader.kafka.fileuploader.FileUploader", false, cl));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "PM2aAXuUVnMkqFwwjrSh58Kis_Y";
    }

    @Override
    public Object get() {
        return this;
    }

    private AWSFileUploader doCreate(CreationalContext creationalContext) {
        // Plain no-argument construction; no fields are injected afterwards.
        return new AWSFileUploader();
    }

    @Override
    public AWSFileUploader create(CreationalContext creationalContext) {
        // Runtime exceptions pass through unchanged; checked exceptions are wrapped in
        // CreationException.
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
    public AWSFileUploader get(CreationalContext creationalContext) {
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
        return AWSFileUploader.class;
    }

    @Override
    public boolean isSuppressed() {
        // Leaves the decision to SuppressConditions, comparing cloud.provider against aws; the
        // false argument covers the case where the property is absent. ApplianceFileUploader_Bean
        // makes the same check against appliance, so this property steers which FileUploader a
        // lookup finds.
        if (SuppressConditions.suppressIfProperty("cloud.provider", "aws", false)) {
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
        return "PM2aAXuUVnMkqFwwjrSh58Kis_Y".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1988040927;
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
