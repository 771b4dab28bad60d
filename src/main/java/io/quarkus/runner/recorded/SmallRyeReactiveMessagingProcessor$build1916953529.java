/*
 * Creates the reactive messaging context supplier with a SmallRyeReactiveMessagingRecorder and
 * stores it under proxykey96. SyntheticBeansProcessor.initStatic reads proxykey96 to build the
 * messaging context bean function, so this task must run before it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Recorded startup task that creates the reactive messaging context.
 */
public class SmallRyeReactiveMessagingProcessor$build1916953529 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        SmallRyeReactiveMessagingRecorder recorder = new SmallRyeReactiveMessagingRecorder();
        // All four lists passed to createContext are new and empty, so no entries are given in any
        // of them.
        Supplier<Object> messagingContext = recorder.createContext(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        // The supplier itself is stored, not a value obtained from it.
        startupContext.putValue("proxykey96", messagingContext);
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
