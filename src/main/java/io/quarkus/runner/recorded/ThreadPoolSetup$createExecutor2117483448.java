/*
 * Reads the quarkus.thread-pool config, builds an ExecutorRecorder from it and calls setupRunTime
 * with the shutdown context, the NORMAL launch mode, a thread factory and a context handler. The
 * resulting executor is stored under proxykey66. The boot task and
 * SyntheticBeansProcessor.initRuntime both read proxykey66, so this task must run before them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

/**
 * Recorded startup task that creates the main executor.
 */
public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ThreadPoolConfig threadPoolConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        ExecutorRecorder executorRecorder = new ExecutorRecorder(threadPoolConfig);
        // The shutdown context is read under its class name and cast only at the call below.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // valueOf with the literal NORMAL always gives that constant. A name that is not a
        // constant would throw IllegalArgumentException.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // proxykey24 and proxykey27 are cast to ThreadFactory and ContextHandler in the call
        // below. A stored value of another type would throw ClassCastException there.
        Object threadFactory = startupContext.getValue("proxykey24");
        Object contextHandler = startupContext.getValue("proxykey27");
        // The executor is stored under proxykey66, which the boot task casts to Executor.
        startupContext.putValue("proxykey66", executorRecorder.setupRunTime((ShutdownContext) shutdownContext, launchMode, (ThreadFactory) threadFactory, (ContextHandler) contextHandler));
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
