/*
 * Builds a StaticResourcesRecorder from the runtime and build-time quarkus.http config mappings
 * and passes start a set of three known static resource paths. The result of start is stored under
 * proxykey137 for other tasks to read.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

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
        VertxHttpConfig httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        VertxHttpBuildTimeConfig httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        // Only the runtime mapping is wrapped in a RuntimeValue. The build-time mapping is passed
        // directly.
        StaticResourcesRecorder staticResourcesRecorder = new StaticResourcesRecorder(new RuntimeValue<>(httpConfig), httpBuildTimeConfig);
        // A HashSet keeps each path only once and does not keep the order in which paths are
        // added.
        Set<String> paths = new HashSet<>();
        // Each path is root-relative and begins with '/'.
        paths.add("/postgres.json");
        paths.add("/index.html");
        paths.add("/oracle.json");
        // What is stored is start's return value, not the recorder or the path set.
        startupContext.putValue("proxykey137", staticResourcesRecorder.start(paths));
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
