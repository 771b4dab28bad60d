/*
 * Creates a second router, stores it under "proxykey142" and registers health endpoints on it,
 * then adds a catch-all handler to the main router stored under "proxykey84". The new router comes
 * from VertxHttpRecorder.initializeRouter with the supplier under "proxykey75", the same call that
 * preinitializeRouter uses for the main router. Each health route pairs a relative path with a
 * name that carries the "/q" prefix, and finalizeRouter later mounts this router at "/q/". The
 * task must therefore run after preinitializeRouter and before finalizeRouter, which reads both
 * routers.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] proxyDeps) {
        // Every task that needs a VertxHttpRecorder reads these four mappings and builds its own
        // recorder instance; none of them shares one.
        final VertxHttpBuildTimeConfig vertxBuildtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        final VertxHttpConfig vertxConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final ManagementConfig managementInterfaceConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementConfig.class, "quarkus.management");
        final RuntimeValue<VertxHttpConfig> runtimeValue = new RuntimeValue(vertxConfig);
        final RuntimeValue<ManagementConfig> managementInterfaceConfigurationRuntimeValue = new RuntimeValue(managementInterfaceConfiguration);
        final VertxHttpRecorder recorder = new VertxHttpRecorder(vertxBuildtimeConfig, managementInterfaceBuildTimeConfig,
                runtimeValue, managementInterfaceConfigurationRuntimeValue);
        // Stored first so that each addRoute below can fetch the router back from the context by
        // the same key.
        context.putValue("proxykey142", recorder.initializeRouter((Supplier)context.getValue("proxykey75")));
        // Each health route has a path relative to the mounted router and a name with the "/q"
        // prefix. Every route gets a new handler instance and is registered with HandlerType
        // NORMAL.
        final BasicRoute basicRoute3 = new BasicRoute();
        basicRoute3.setPath("/health");
        basicRoute3.setName("/q/health");
        final SmallRyeHealthHandler smallRyeHealthHandler = new SmallRyeHealthHandler();
        // addRoute looks the router up by key on every call, so the key must still resolve to the
        // RuntimeValue stored above.
        recorder.addRoute((RuntimeValue)context.getValue("proxykey142"), basicRoute3, smallRyeHealthHandler, HandlerType.valueOf("NORMAL"));
        final BasicRoute basicRoute4 = new BasicRoute();
        basicRoute4.setPath("/health/live");
        basicRoute4.setName("/q/health/live");
        final SmallRyeLivenessHandler smallRyeLivenessHandler = new SmallRyeLivenessHandler();
        recorder.addRoute((RuntimeValue)context.getValue("proxykey142"), basicRoute4, smallRyeLivenessHandler, HandlerType.valueOf("NORMAL"));
        final BasicRoute basicRoute5 = new BasicRoute();
        basicRoute5.setPath("/health/ready");
        basicRoute5.setName("/q/health/ready");
        final SmallRyeReadinessHandler smallRyeReadinessHandler = new SmallRyeReadinessHandler();
        recorder.addRoute((RuntimeValue)context.getValue("proxykey142"), basicRoute5, smallRyeReadinessHandler, HandlerType.valueOf("NORMAL"));
        final BasicRoute basicRoute6 = new BasicRoute();
        basicRoute6.setPath("/health/group");
        basicRoute6.setName("/q/health/group");
        final SmallRyeHealthGroupHandler smallRyeHealthGroupHandler = new SmallRyeHealthGroupHandler();
        recorder.addRoute((RuntimeValue)context.getValue("proxykey142"), basicRoute6, smallRyeHealthGroupHandler, HandlerType.valueOf("NORMAL"));
        final BasicRoute basicRoute7 = new BasicRoute();
        // The trailing "*" lets this route match paths below "/health/group/". Its name keeps that
        // prefix but drops the wildcard.
        basicRoute7.setPath("/health/group/*");
        basicRoute7.setName("/q/health/group/");
        final SmallRyeIndividualHealthGroupHandler smallRyeIndividualHealthGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        recorder.addRoute((RuntimeValue)context.getValue("proxykey142"), basicRoute7, smallRyeIndividualHealthGroupHandler, HandlerType.valueOf("NORMAL"));
        final BasicRoute basicRoute8 = new BasicRoute();
        basicRoute8.setPath("/health/well");
        basicRoute8.setName("/q/health/well");
        final SmallRyeWellnessHandler smallRyeWellnessHandler = new SmallRyeWellnessHandler();
        recorder.addRoute((RuntimeValue)context.getValue("proxykey142"), basicRoute8, smallRyeWellnessHandler, HandlerType.valueOf("NORMAL"));
        final BasicRoute basicRoute9 = new BasicRoute();
        basicRoute9.setPath("/health/started");
        basicRoute9.setName("/q/health/started");
        final SmallRyeStartupHandler smallRyeStartupHandler = new SmallRyeStartupHandler();
        recorder.addRoute((RuntimeValue)context.getValue("proxykey142"), basicRoute9, smallRyeStartupHandler, HandlerType.valueOf("NORMAL"));
        final BasicRoute basicRoute10 = new BasicRoute();
        basicRoute10.setPath("/");
        // Order 20500 is set only on these two routes; the health routes keep whatever order
        // BasicRoute has by default.
        basicRoute10.setOrder(20500);
        recorder.addRoute((RuntimeValue)context.getValue("proxykey84"), basicRoute10, (Handler)context.getValue("proxykey139"), HandlerType.valueOf("NORMAL"));
        final BasicRoute basicRoute11 = new BasicRoute();
        basicRoute11.setPath("/*");
        basicRoute11.setOrder(20500);
        recorder.addRoute((RuntimeValue)context.getValue("proxykey84"), basicRoute11, (Handler)context.getValue("proxykey139"), HandlerType.valueOf("NORMAL"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
