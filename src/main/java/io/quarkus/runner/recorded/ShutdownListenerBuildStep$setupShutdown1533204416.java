/*
 * Reads the quarkus.shutdown config mapping, builds a ShutdownRecorder from it and gives it a list
 * of three shutdown listeners. The first listener is a new ShutdownReadinessListener. The other
 * two are objects that other tasks stored under proxykey93 and proxykey144, and they are read here
 * without any check.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Recorded startup task that registers the shutdown listeners.
 */
public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ShutdownConfig shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        ShutdownRecorder shutdownRecorder = new ShutdownRecorder(shutdownConfig);
        // Capacity 3 matches the three listeners. setListeners receives them in the order they are
        // added.
        List listeners = new ArrayList<>(3);
        listeners.add(new ShutdownReadinessListener());
        // If proxykey93 or proxykey144 has not been stored, getValue's result for the missing key
        // goes into the list as is.
        listeners.add(startupContext.getValue("proxykey93"));
        listeners.add(startupContext.getValue("proxykey144"));
        // The second argument, false, is passed to setListeners unchanged.
        shutdownRecorder.setListeners(listeners, false);
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
