/*
 * Registers LocalFileUploader with the Quarkus ArC container as an application-scoped bean, and
 * injection requests get a shared client proxy instead of the instance. The constructor prepares a
 * provider for the bucketName field, read from the bucket.name config property, and also builds
 * the bean's type set. create then builds an instance and fills that field through the provider.
 * Whether the bean is offered at all depends on the cloud.provider property.
 */
package com.melrinia.cdcreader.kafka.fileuploader;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.SuppressConditions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty;

public class LocalFileUploader_Bean implements InjectableBean, Supplier {

   private final Set types;
   private final Supplier bucketNameProviderSupplier;
   private volatile LocalFileUploader_ClientProxy proxy;

   /**
    * Creates the proxy on first use without locking. The volatile field makes a stored proxy
    * visible to other threads, and a race can at worst build a second proxy for the same
    * identifier.
    */
   private LocalFileUploader_ClientProxy proxy() {
      LocalFileUploader_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new LocalFileUploader_ClientProxy("bS6MMOx_sQfJvA0drcjqfDFpvWU");
         this.proxy = proxy;
      }
      return proxy;
   }

   public LocalFileUploader_Bean(Supplier bucketNameProviderSupplier) {
      try {
         // Bean type classes are loaded through the context class loader with initialization off,
         // so listing them runs no static initializers.
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         Set qualifiers = new HashSet<>();
         org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral configProperty = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("bucket.name",ConfigProperty.UNCONFIGURED_VALUE);
         qualifiers.add(configProperty);
         Set annotations = new HashSet<>();
         org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral injectionPointConfigProperty = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("bucket.name",ConfigProperty.UNCONFIGURED_VALUE);
         annotations.add(injectionPointConfigProperty);
         annotations.add(jakarta.enterprise.inject.literal.InjectLiteral.INSTANCE);
         // The injection point metadata names the bucketName field declared on
         // ApliancFileUploader's superclass type ApplianceFileUploader, along with the bucket.name
         // ConfigProperty qualifier and the Inject annotation.
         java.lang.reflect.Field field = Reflections.findField(ApplianceFileUploader.class, "bucketName");
         io.quarkus.arc.impl.CurrentInjectionPointProvider injectionPointProvider = new io.quarkus.arc.impl.CurrentInjectionPointProvider(this, bucketNameProviderSupplier, String.class, qualifiers, annotations, field, -1, false);
         // FixedValueSupplier returns this one provider on every get, so every created instance
         // resolves bucketName through it.
         this.bucketNameProviderSupplier = new io.quarkus.arc.impl.FixedValueSupplier(injectionPointProvider);
         types = Sets.of(Class.forName("com.melrinia.cdcreader.kafka.fileuploader.ApplianceFileUploader",false,cl), Class.forName("com.melrinia.cdcreader.kafka.fileuploader.LocalFileUploader",false,cl), Object.class, Class.forName("com.melrinia.cdcreader.kafka.fileuploader.FileUploader",false,cl));
      } catch (Throwable e) {
         // Rethrows the original throwable, checked ones included, so construction fails with the
         // real cause.
         throw sneakyThrow(e);
      }
   }

   @Override
   public String getIdentifier() {
      return "bS6MMOx_sQfJvA0drcjqfDFpvWU";
   }

   @Override
   public Object get() {
      return this;
   }

   private LocalFileUploader doCreate(CreationalContext context) {
      LocalFileUploader instance = new com.melrinia.cdcreader.kafka.fileuploader.LocalFileUploader();
      try {
         InjectableReferenceProvider bucketNameProvider = (InjectableReferenceProvider)
         bucketNameProviderSupplier.get();
         // A child creational context ties objects created for the injected value to the new
         // instance's own context.
         CreationalContextImpl bucketNameCtx = CreationalContextImpl.child(bucketNameProvider, context);
         instance.bucketName = (String) bucketNameProvider.get(bucketNameCtx);
      } catch (RuntimeException e) {
         // Runtime failures while resolving the value are rewrapped with a message naming the
         // injection point.
         throw new RuntimeException("Error injecting java.lang.String com.melrinia.cdcreader.kafka.fileuploader.ApplianceFileUploader.bucketName", e);
      }
      return instance;
   }

   @Override
   public LocalFileUploader create(CreationalContext context) {
      try {
        return doCreate(context);
      } catch (Exception ex) {
         // Unchecked exceptions pass through unchanged, while checked ones become a
         // CreationException.
         if (ex instanceof RuntimeException) {
            throw (RuntimeException) ex;
         } else {
            throw new CreationException(ex);
         }
      }
   }

   @Override
   public LocalFileUploader get(CreationalContext context) {
      // Returns the proxy, not a new instance; the proxy looks up the application-scoped instance
      // on each call.
      return proxy();
   }

   public Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return LocalFileUploader.class;
   }

   public boolean isSuppressed() {
      // The bean is suppressed exactly when SuppressConditions reports true for cloud.provider
      // with the value local, passing false as the third argument.
      if (!SuppressConditions.suppressIfProperty("cloud.provider", "local", false)) {
         return false;
      }
        return true;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null) {
         return false;
      }
      // Any InjectableBean with the same identifier counts as equal, whatever its class.
      if (other instanceof InjectableBean) {
         return getIdentifier().equals(((InjectableBean) other).getIdentifier());
      }
      return false;
   }

   @Override
   public int hashCode() {
      // A constant hash stays consistent with equals, since every instance of this class reports
      // the same identifier.
      return -421966046;
   }

   @Override
   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable unchanged without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast throws the original object. T is inferred as an unchecked type at the
      // call site, so callers need no throws clause.
      throw (T) thrown;
   }
}
