/*
 * Builds the HTTP request body handler at startup and stores it in the shared StartupContext under
 * "proxykey82", where the finalizeRouter task reads it. deploy records the step name and hands off
 * to deploy_0. deploy_0 reads four config mappings, wraps the two runtime ones in RuntimeValue
 * holders, builds a VertxHttpRecorder from all four and stores the handler that the recorder
 * creates. The value is stored only here, so this task must run before any task that reads
 * "proxykey82".
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] proxyDeps) {
        // Each lookup casts the MicroProfile Config to SmallRyeConfig, so a config of any other
        // type fails here with ClassCastException. The build-time and runtime mappings share the
        // same "quarkus.http" and "quarkus.management" prefixes.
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
        context.putValue("proxykey82", recorder.createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        // Returns a new zero-length array on each call, and deploy passes it to deploy_0 as
        // proxyDeps.
        return new Object[] {};
    }
}
