package io.quarkus.runner.recorded;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Recorded startup task that creates the RESTEasy request and failure handlers and starts the deployment.
 */
public class ResteasyStandaloneBuildStep$boot1440435915 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set first so that anything reported during the calls below is
        // attributed to this step.
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        org.eclipse.microprofile.config.Config config0 = (org.eclipse.microprofile.config.Config) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        java.lang.Object object0 = (java.lang.Object) ((io.smallrye.config.SmallRyeConfig) config0).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        // The recorder gets the runtime HTTP configuration wrapped in a RuntimeValue, while the
        // build-time HTTP settings are passed directly to the handler.
        RuntimeValue runtimeValue0 = (RuntimeValue) new RuntimeValue<>((Object) object0);
        ResteasyStandaloneRecorder recorder0 = (ResteasyStandaloneRecorder) new ResteasyStandaloneRecorder((RuntimeValue) runtimeValue0);
        org.eclipse.microprofile.config.Config config1 = (org.eclipse.microprofile.config.Config) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        java.lang.Object object1 = (java.lang.Object) ((io.smallrye.config.SmallRyeConfig) config1).getConfigMapping(io.quarkus.resteasy.runtime.ResteasyVertxConfig.class, "quarkus.resteasy.vertx");
        org.eclipse.microprofile.config.Config config2 = (org.eclipse.microprofile.config.Config) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        java.lang.Object object2 = (java.lang.Object) ((io.smallrye.config.SmallRyeConfig) config2).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        // proxykey66 is the executor that ThreadPoolSetup.createExecutor stores, so that task must
        // run before this one. proxykey75 must also already be stored.
        java.lang.Object object3 = (java.lang.Object) startupContext.getValue("proxykey75");
        java.lang.Object object4 = (java.lang.Object) startupContext.getValue("proxykey66");
        // No extra entries are passed to the request handler.
        java.lang.Object object5 = (java.lang.Object) java.util.Collections.emptyMap();
        java.lang.Object handler0 = recorder0.vertxRequestHandler((java.util.function.Supplier) object3, (java.util.concurrent.Executor) object4, (java.util.Map) object5, (io.quarkus.resteasy.runtime.ResteasyVertxConfig) object1, (io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig) object2);
        // The request handler and the failure handler are published under proxykey139 and
        // proxykey140.
        startupContext.putValue ("proxykey139", (Object) handler0);
        // These are the same stored values read again, so both handlers share one supplier and one
        // executor.
        java.lang.Object object6 = (java.lang.Object) startupContext.getValue("proxykey75");
        java.lang.Object object7 = (java.lang.Object) startupContext.getValue("proxykey66");
        java.lang.Object handler1 = recorder0.vertxFailureHandler((java.util.function.Supplier) object6, (java.util.concurrent.Executor) object7, (io.quarkus.resteasy.runtime.ResteasyVertxConfig) object1, (boolean) true, (boolean) true, (boolean) true, (boolean) true);
        startupContext.putValue ("proxykey140", (Object) handler1);
        java.lang.Object object8 = (java.lang.Object) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // start runs only after both handlers are stored, and it gets the shared shutdown context.
        recorder0.start((io.quarkus.runtime.ShutdownContext) object8, (boolean) false);
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
