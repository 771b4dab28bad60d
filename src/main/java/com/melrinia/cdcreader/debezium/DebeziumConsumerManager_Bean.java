/*
 * Registers DebeziumConsumerManager with the ArC container as an application-scoped bean. The
 * constructor takes one supplier per dependency, wraps two of them, and records the bean's types.
 * create() later pulls each dependency through its supplier and calls the six-argument
 * constructor, while get() hands out a shared client proxy instead of the instance. The identifier
 * string links the bean, its proxy and equals(), so all three must use the same value.
 */
package com.melrinia.cdcreader.debezium;

import com.melrinia.cdcreader.data.ConnectorStatusManager;
import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;
import com.melrinia.cdcreader.dbzconfig.DebeziumConfigFactory;
import com.melrinia.cdcreader.kafka.KafkaManager;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.melrinia.transporter_rw_service.DefaultApi;

public class DebeziumConsumerManager_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used for resolution, DebeziumConsumerManager and Object, filled in by the
     * constructor.
     */
    private final Set types;

    /**
     * Lazily built client proxy; volatile so that a proxy written by one thread is seen fully
     * constructed by other threads.
     */
    private volatile DebeziumConsumerManager_ClientProxy proxy;

    /**
     * Returns the cached proxy, building it on first call. There is no lock, so two threads may
     * each build one and one write replaces the other; both proxies are bound to the same
     * identifier.
     */
    private DebeziumConsumerManager_ClientProxy proxy() {
        DebeziumConsumerManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DebeziumConsumerManager_ClientProxy("UKgIYE4JOWBcOSY7_chC8bgzGY8");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Provider for Instance<FileUploader>. Unlike the other dependencies, it is built in the
     * constructor rather than passed in, so lookups through it choose among FileUploader beans
     * when they are made.
     */
    private final Supplier instanceProviderSupplier;

    private final Supplier configFactoryProviderSupplier;

    private final Supplier databaseConfigProviderSupplier;

    private final Supplier kafkaManagerProviderSupplier;

    private final Supplier connectorStatusProviderSupplier;

    private final Supplier defaultApiProviderSupplier;

    /**
     * Keeps the config factory, Kafka, status and API suppliers as given and wraps the database
     * config supplier. Any failure, including ClassNotFoundException from Class.forName, escapes
     * unwrapped through sneakyThrow.
     */
    public DebeziumConsumerManager_Bean(Supplier configFactoryProviderSupplier, Supplier databaseConfigProviderSupplier, Supplier kafkaManagerProviderSupplier, Supplier connectorStatusProviderSupplier, Supplier defaultApiProviderSupplier) {
try{
        // Classes are loaded through the thread's context class loader with initialize set to
        // false, so no static initializers run here.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
                // Describes the injection point Instance<FileUploader> with the default
                // qualifiers; the fixed supplier returns this same provider on every call.
                this.instanceProviderSupplier = new FixedValueSupplier(
                        new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, cl),new Type[]{Class.forName("com.melrinia.cdcreader.kafka.fileuploader.FileUploader", false, cl) }, null),Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, 0, false));
            this.configFactoryProviderSupplier = configFactoryProviderSupplier;
                // Wraps the database config provider so that the injection point is known while
                // the value is produced. That point is constructor parameter 2, counting Instance
                // as 0 and DebeziumConfigFactory as 1. The constructor looked up here must match
                // these parameter types in this order.
                this.databaseConfigProviderSupplier = new FixedValueSupplier(
                        new CurrentInjectionPointProvider(this, databaseConfigProviderSupplier, Class.forName("com.melrinia.cdcreader.db.DebeziumDatabaseConfig", false, cl),Qualifiers.IP_DEFAULT_QUALIFIERS, Collections.emptySet(), Reflections.findConstructor(DebeziumConsumerManager.class, Instance.class,DebeziumConfigFactory.class,DebeziumDatabaseConfig.class,KafkaManager.class,ConnectorStatusManager.class,DefaultApi.class), 2, false));
            this.kafkaManagerProviderSupplier = kafkaManagerProviderSupplier;
            this.connectorStatusProviderSupplier = connectorStatusProviderSupplier;
            this.defaultApiProviderSupplier = defaultApiProviderSupplier;
            this.types = Sets.of( Class.forName("com.melrinia.cdcreader.debezium.DebeziumConsumerManager", false, cl),Object.class);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "UKgIYE4JOWBcOSY7_chC8bgzGY8";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Resolves each dependency in constructor order. Each supplier yields an
     * InjectableReferenceProvider, which is asked for the reference under a child creational
     * context, so that any dependent objects it creates are tied to this bean's context.
     */
    private DebeziumConsumerManager doCreate(CreationalContext creationalContext) {
                    Object instance = instanceProviderSupplier.get();
                    instance = ((InjectableReferenceProvider)instance).get((CreationalContextImpl.child((InjectableReferenceProvider)instance, creationalContext)));
                    Object configFactory = configFactoryProviderSupplier.get();
                    configFactory = ((InjectableReferenceProvider)configFactory).get((CreationalContextImpl.child((InjectableReferenceProvider)configFactory, creationalContext)));
                    Object databaseConfig = databaseConfigProviderSupplier.get();
                    databaseConfig = ((InjectableReferenceProvider)databaseConfig).get((CreationalContextImpl.child((InjectableReferenceProvider)databaseConfig, creationalContext)));
                    Object kafkaManager = kafkaManagerProviderSupplier.get();
                    kafkaManager = ((InjectableReferenceProvider)kafkaManager).get((CreationalContextImpl.child((InjectableReferenceProvider)kafkaManager, creationalContext)));
                    Object connectorStatusManager = connectorStatusProviderSupplier.get();
                    connectorStatusManager = ((InjectableReferenceProvider)connectorStatusManager).get((CreationalContextImpl.child((InjectableReferenceProvider)connectorStatusManager, creationalContext)));
                    Object defaultApi = defaultApiProviderSupplier.get();
                    defaultApi = ((InjectableReferenceProvider)defaultApi).get((CreationalContextImpl.child((InjectableReferenceProvider)defaultApi, creationalContext)));
        // The casts follow the constructor's parameter types; a provider that returns the wrong
        // type fails here with ClassCastException.
        return new DebeziumConsumerManager((Instance) instance, (DebeziumConfigFactory) configFactory, (DebeziumDatabaseConfig) databaseConfig, (KafkaManager) kafkaManager, (ConnectorStatusManager) connectorStatusManager, (DefaultApi) defaultApi);
    }

    @Override
    public DebeziumConsumerManager create(CreationalContext creationalContext) {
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
    public DebeziumConsumerManager get(CreationalContext creationalContext) {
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
        return DebeziumConsumerManager.class;
    }

    @Override
    public boolean isSuppressed() {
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
        return "UKgIYE4JOWBcOSY7_chC8bgzGY8".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1757993701;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
    /**
     * Throws e unchanged. The cast to T is unchecked and erased, so checked throwables pass
     * through without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T
    {
        throw (T)e;
    }
}
