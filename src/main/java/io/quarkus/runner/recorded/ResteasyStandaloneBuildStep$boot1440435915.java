/*
 * Reads the runtime HTTP, build-time HTTP and RESTEasy Vert.x config mappings and builds a Vert.x
 * request handler and a failure handler through a ResteasyStandaloneRecorder. It stores the two
 * handlers under proxykey139 and proxykey140 and then calls start on the recorder with the
 * runtime's shutdown context. Both handlers take the same supplier (proxykey75) and executor
 * (proxykey66) from the startup context. The tasks that store those keys must therefore have run
 * before this one. start is called last, after both handlers are stored.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Recorded startup task that creates the RESTEasy request and failure handlers and starts the deployment.
 */
public class ResteasyStandaloneBuildStep$boot1440435915 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set before deploy_0 runs, so it stays current for all the work that
        // method does.
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // The runtime HTTP mapping is wrapped in a RuntimeValue for the recorder. The build-time
        // mapping read below uses the same quarkus.http prefix but a different mapping type.
        VertxHttpConfig httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(new RuntimeValue<>(httpConfig));
        ResteasyVertxConfig resteasyVertxConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ResteasyVertxConfig.class, "quarkus.resteasy.vertx");
        VertxHttpBuildTimeConfig httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        // proxykey66 is the executor that ThreadPoolSetup.createExecutor stores, so that task must
        // run before this one. proxykey75 must also already be stored.
        // No extra entries are passed to the request handler.
        Handler<RoutingContext> requestHandler = recorder.vertxRequestHandler((Supplier) startupContext.getValue("proxykey75"), (Executor) startupContext.getValue("proxykey66"), Collections.emptyMap(), resteasyVertxConfig, httpBuildTimeConfig);
        // The request handler is stored before the failure handler is built, so both keys are
        // present before start runs.
        startupContext.putValue("proxykey139", requestHandler);
        // The failure handler takes the same supplier, executor and RESTEasy config as the request
        // handler, but no map. It also gets four boolean arguments, all passed as true.
        Handler<RoutingContext> failureHandler = recorder.vertxFailureHandler((Supplier) startupContext.getValue("proxykey75"), (Executor) startupContext.getValue("proxykey66"), resteasyVertxConfig, true, true, true, true);
        startupContext.putValue("proxykey140", failureHandler);
        // The shutdown context is looked up under its class name, not a proxykey. If a different
        // type were stored there, the cast would throw ClassCastException before start ran.
        recorder.start((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }

    public Object[] $quarkus$createArray() {
        // parameterCount is 0, so deploy_0 always receives a zero-length array.
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
