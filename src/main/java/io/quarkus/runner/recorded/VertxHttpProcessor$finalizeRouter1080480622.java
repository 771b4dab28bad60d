/*
 * Completes HTTP router setup once earlier tasks have placed routers and handlers in the
 * StartupContext. It creates and stores the graceful shutdown handler, then mounts the router
 * under "proxykey142" onto the main router under "proxykey84" at "/q/". It wraps three stored
 * handlers in filters and passes everything to VertxHttpRecorder.finalizeRouter, with empty lists,
 * empty optionals and nulls for the inputs it does not supply. Every key read here except
 * "proxykey144" must already have been stored by earlier tasks, such as preinitializeRouter,
 * initializeRouter, cors and bodyHandler.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filter;
import io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;
import io.vertx.ext.web.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1080480622 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        // The finalizeRouter call below reads this value back from the context as a
        // GracefulShutdownFilter, so it must be stored before that call.
        context.putValue("proxykey144", recorder.createGracefulShutdownHandler());
        RuntimeValue<Router> mainRouterRuntimeValue = (RuntimeValue)context.getValue("proxykey84");
        RuntimeValue<io.vertx.ext.web.Router> httpFrameworkRouterRuntimeValue = (RuntimeValue)context.getValue("proxykey142");
        // The "/q/" prefix matches the names of the routes that initializeRouter adds to this
        // router; for example, the path "/health" carries the name "/q/health".
        recorder.mountFrameworkRouter(mainRouterRuntimeValue, httpFrameworkRouterRuntimeValue, "/q/");
        // Sized for exactly the three filters added below.
        final List<Filter> filterList = new ArrayList(3);
        final SimpleFilter sFilter = new SimpleFilter();
        sFilter.setFailureHandler(false);
        sFilter.setHandler((Handler)context.getValue("proxykey37"));
        // The priorities are 300 for the CORS handler from "proxykey37", 199 for the handler from
        // "proxykey64" and Integer.MIN_VALUE + 1 for the handler from "proxykey140". Because all
        // three differ, their relative order is fixed.
        sFilter.setPriority(300);
        filterList.add(sFilter);
        final SimpleFilter sFilter2 = new SimpleFilter();
        sFilter2.setFailureHandler(false);
        sFilter2.setHandler((Handler)context.getValue("proxykey64"));
        sFilter2.setPriority(199);
        filterList.add(sFilter2);
        final SimpleFilter sFilter3 = new SimpleFilter();
        // This third filter is the only one marked as a failure handler; the other two are normal
        // handlers.
        sFilter3.setFailureHandler(true);
        sFilter3.setHandler((Handler)context.getValue("proxykey140"));
        sFilter3.setPriority(-2147483647);
        filterList.add(sFilter3);
        final List devConsoleHandlers = new ArrayList();
        final LiveReloadConfig liveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        final Optional liveReloadHotReplacementInstruction = Optional.empty();
        final BooleanSupplier[] postInitTaskRunnerValue = new BooleanSupplier[0];
        final ShutdownConfig shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        final LogBuildTimeConfig logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        final List routerDecorators = new ArrayList();
        // The arguments are positional. "/" and "/q/" are the two root paths and the launch mode
        // is NORMAL. The body handler from "proxykey82" and the graceful shutdown filter stored
        // above go in alongside the routers from "proxykey84", "proxykey85" and "proxykey142".
        recorder.finalizeRouter((BeanContainer)context.getValue("proxykey129"), (Consumer)context.getValue("proxykey137"), filterList, devConsoleHandlers, (Supplier)context.getValue("proxykey75"), liveReloadConfig, liveReloadHotReplacementInstruction, (RuntimeValue)context.getValue("proxykey84"), (RuntimeValue)context.getValue("proxykey85"), (RuntimeValue)context.getValue("proxykey142"), null, "/", "/q/", LaunchMode.valueOf("NORMAL"), postInitTaskRunnerValue, (Handler)context.getValue("proxykey82"), (GracefulShutdownFilter)context.getValue("proxykey144"), shutdownConfig, (Executor)context.getValue("proxykey66"), logBuildTimeConfig, null, null, routerDecorators, Optional.empty());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
