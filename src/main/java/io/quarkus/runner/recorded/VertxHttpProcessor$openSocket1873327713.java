/*
 * Starts the HTTP server through a newly built VertxHttpRecorder. From the StartupContext it reads
 * the supplier under "proxykey75", the ShutdownContext stored under its class name and the
 * supplier under "proxykey35", so the tasks that store these must run first. The server start can
 * throw a checked IOException, which is turned into an unchecked one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] proxyDeps) {
        final VertxHttpBuildTimeConfig vertxBuildtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        final VertxHttpConfig vertxConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final ManagementConfig managementInterfaceConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class, "quarkus.management");
        final RuntimeValue<VertxHttpConfig> runtimeValue = new RuntimeValue(vertxConfig);
        final RuntimeValue<ManagementConfig> managementInterfaceConfigurationRuntimeValue = new RuntimeValue(managementInterfaceConfiguration);
        final VertxHttpRecorder recorder = new VertxHttpRecorder(vertxBuildtimeConfig, managementInterfaceBuildTimeConfig, runtimeValue, managementInterfaceConfigurationRuntimeValue);
        // An empty list of router initializers is passed, so startServer receives none from this
        // task.
        final List vertxWebRouterInitializers = new ArrayList();
        try {
            // The two false/true pairs are positional flags, so they must keep their order and
            // placement if the startServer signature changes.
            recorder.startServer((Supplier)context.getValue("proxykey75"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), false, true, (Supplier)context.getValue("proxykey35"), (List)vertxWebRouterInitializers, false, true);
        } catch (java.io.IOException e) {
            // deploy cannot throw a checked exception, so an IOException from startServer is
            // rethrown as UncheckedIOException with the original as its cause, and it propagates
            // out of deploy.
            throw new java.io.UncheckedIOException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
