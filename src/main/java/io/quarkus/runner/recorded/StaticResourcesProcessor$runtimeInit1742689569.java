package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

/**
 * Recorded startup task that registers the known static resource paths.
 */
public class StaticResourcesProcessor$runtimeInit1742689569 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        org.eclipse.microprofile.config.Config config0 = (org.eclipse.microprofile.config.Config) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        // The runtime HTTP configuration is wrapped in a RuntimeValue, and the build-time
        // configuration is passed to the recorder directly.
        java.lang.Object object0 = (java.lang.Object) ((io.smallrye.config.SmallRyeConfig) config0).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        org.eclipse.microprofile.config.Config config1 = (org.eclipse.microprofile.config.Config) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        java.lang.Object object1 = (java.lang.Object) ((io.smallrye.config.SmallRyeConfig) config1).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        RuntimeValue runtimeValue0 = (RuntimeValue) new RuntimeValue<>((Object) object0);
        StaticResourcesRecorder staticResourcesRecorder0 = (StaticResourcesRecorder) new StaticResourcesRecorder((RuntimeValue) runtimeValue0, (io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig) object1);
        // A HashSet keeps no order and collapses duplicate paths. With the three distinct paths
        // below, it holds three entries.
        java.util.HashSet hashset0 = (java.util.HashSet) new java.util.HashSet<>();
        java.util.Set set0 = (java.util.Set) hashset0;
        java.util.Collection collection0 = (java.util.Collection) hashset0;
        java.lang.String string0 = (java.lang.String) "/postgres.json";
        collection0.add((java.lang.String) string0);
        java.lang.String string1 = (java.lang.String) "/index.html";
        collection0.add((java.lang.String) string1);
        java.lang.String string2 = (java.lang.String) "/oracle.json";
        collection0.add((java.lang.String) string2);
        // The handler built from these paths is stored under proxykey137.
        java.lang.Object staticResourcesHandler3 = staticResourcesRecorder0.start((java.util.Set) set0);
        startupContext.putValue ("proxykey137", (Object) staticResourcesHandler3);
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
