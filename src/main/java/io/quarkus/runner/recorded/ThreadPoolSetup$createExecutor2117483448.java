package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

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

    /**
     * Builds the runtime executor and publishes it under proxykey66. The boot task and the runtime
     * synthetic-bean task both read that key.
     */
    public void deploy_0(StartupContext startupContext, Object[] args) {
        org.eclipse.microprofile.config.Config config0 = (org.eclipse.microprofile.config.Config) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        java.lang.Object object0 = (java.lang.Object) ((io.smallrye.config.SmallRyeConfig) config0).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        io.quarkus.runtime.ExecutorRecorder executorRecorder0 = (io.quarkus.runtime.ExecutorRecorder) new io.quarkus.runtime.ExecutorRecorder((io.quarkus.runtime.ThreadPoolConfig) object0);
        java.lang.Object object1 = (java.lang.Object) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        java.lang.String string0 = (java.lang.String) "NORMAL";
        // LaunchMode.valueOf throws IllegalArgumentException for a name that is not a LaunchMode
        // constant. The string must therefore match a constant exactly, including case.
        io.quarkus.runtime.LaunchMode launchMode2 = (io.quarkus.runtime.LaunchMode) io.quarkus.runtime.LaunchMode.valueOf((java.lang.String) string0);
        // proxykey24 is cast to a thread factory and proxykey27 to a context handler, so earlier
        // tasks must store values of those types.
        java.lang.Object object2 = (java.lang.Object) startupContext.getValue("proxykey24");
        java.lang.Object object3 = (java.lang.Object) startupContext.getValue("proxykey27");
        java.lang.Object object4 = (java.lang.Object) executorRecorder0.setupRunTime((io.quarkus.runtime.ShutdownContext) object1, (io.quarkus.runtime.LaunchMode) launchMode2, (java.util.concurrent.ThreadFactory) object2, (org.jboss.threads.ContextHandler) object3);
        startupContext.putValue ("proxykey66", (Object) object4);
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
