/*
 * Creates the main router and its Mutiny router and stores them under "proxykey84" and
 * "proxykey85", where initializeRouter and finalizeRouter read them. The main router comes from
 * VertxHttpRecorder.initializeRouter with the supplier under "proxykey75", which must already be
 * in the StartupContext.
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

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] proxyDeps) {
        // Each lookup casts the MicroProfile Config to SmallRyeConfig and throws
        // ClassCastException if the active config is another type.
        final VertxHttpBuildTimeConfig vertxBuildtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        final VertxHttpConfig vertxConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final ManagementConfig managementInterfaceConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class, "quarkus.management");
        final RuntimeValue<VertxHttpConfig> runtimeValue = new RuntimeValue(vertxConfig);
        final RuntimeValue<ManagementConfig> managementInterfaceConfigurationRuntimeValue = new RuntimeValue(managementInterfaceConfiguration);
        final VertxHttpRecorder recorder = new VertxHttpRecorder(vertxBuildtimeConfig, managementInterfaceBuildTimeConfig, runtimeValue, managementInterfaceConfigurationRuntimeValue);
        // The router must be stored before the next line runs, because createMutinyRouter reads it
        // back from the context by the same key rather than from a local variable.
        context.putValue("proxykey84", recorder.initializeRouter((Supplier)context.getValue("proxykey75")));
        context.putValue("proxykey85", recorder.createMutinyRouter((RuntimeValue)context.getValue("proxykey84")));
    }

    public Object[] $quarkus$createArray() {
        // Returns a new empty array on each call, and deploy passes it to deploy_0 as proxyDeps.
        return new Object[] {};
    }
}
