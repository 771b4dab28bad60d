package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Recorded startup task that registers the shutdown listeners.
 */
public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    /**
     * Builds the shutdown listener list in a fixed order and passes it to the recorder together
     * with the shutdown configuration.
     */
    public void deploy_0(StartupContext startupContext, Object[] args) {
        org.eclipse.microprofile.config.Config config0 = (org.eclipse.microprofile.config.Config) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        java.lang.Object object0 = (java.lang.Object) ((io.smallrye.config.SmallRyeConfig) config0).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
        io.quarkus.runtime.shutdown.ShutdownRecorder shutdownRecorder0 = (io.quarkus.runtime.shutdown.ShutdownRecorder) new io.quarkus.runtime.shutdown.ShutdownRecorder((io.quarkus.runtime.shutdown.ShutdownConfig) object0);
        // A capacity of 3 fits the three listeners added.
        java.util.ArrayList arraylist1 = (java.util.ArrayList) new java.util.ArrayList<>((int) 3);
        java.util.List list0 = (java.util.List) arraylist1;
        // The readiness listener goes first, followed by the values under proxykey93 and
        // proxykey144. setListeners receives them in this list order.
        io.quarkus.smallrye.health.runtime.ShutdownReadinessListener shutdownReadinessListener0 = (io.quarkus.smallrye.health.runtime.ShutdownReadinessListener) new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener();
        java.util.Collection collection0 = (java.util.Collection) arraylist1;
        collection0.add((io.quarkus.smallrye.health.runtime.ShutdownReadinessListener) shutdownReadinessListener0);
        // proxykey93 and proxykey144 must have been stored by earlier tasks.
        java.lang.Object object1 = (java.lang.Object) startupContext.getValue("proxykey93");
        collection0.add((java.lang.Object) object1);
        java.lang.Object object2 = (java.lang.Object) startupContext.getValue("proxykey144");
        collection0.add((java.lang.Object) object2);
        shutdownRecorder0.setListeners((java.util.List) list0, (boolean) false);
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
