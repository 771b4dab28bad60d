/*
 * Sets up virtual threads at startup. It reads the config mapping under the prefix
 * "quarkus.virtual-threads", then passes it to setupVirtualThreads along with the stored shutdown
 * context and the NORMAL launch mode. After setup, it stores the recorder's current supplier under
 * "proxykey62" for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VirtualThreadsProcessor$setup38850309 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        final VirtualThreadsRecorder recorder = new VirtualThreadsRecorder();
        // The cast requires the active config to be a SmallRyeConfig; any other implementation
        // fails here with a ClassCastException.
        final VirtualThreadsConfig configMapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        // This key must have been stored by an earlier task, since nothing in this method writes
        // it.
        final Object value = context.getValue("io.quarkus.runtime.ShutdownContext");
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        recorder.setupVirtualThreads(configMapping, (ShutdownContext)value, launchMode);
        context.putValue("proxykey62", recorder.getCurrentSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
