package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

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

    /**
     * All four lists are empty, so the context is created with no entries in any of them.
     */
    public void deploy_0(StartupContext startupContext, Object[] args) {
        SmallRyeReactiveMessagingRecorder recorder0 = (SmallRyeReactiveMessagingRecorder) new SmallRyeReactiveMessagingRecorder();
        java.util.ArrayList arraylist0 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list0 = (java.util.List) arraylist0;
        java.util.ArrayList arraylist1 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list1 = (java.util.List) arraylist1;
        java.util.ArrayList arraylist2 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list2 = (java.util.List) arraylist2;
        java.util.ArrayList arraylist3 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list3 = (java.util.List) arraylist3;
        java.lang.Object messagingContext4 = recorder0.createContext((java.util.List) list0, (java.util.List) list1, (java.util.List) list2, (java.util.List) list3);
        // SyntheticBeansProcessor.initStatic reads proxykey96 and casts it to Supplier. This task
        // must therefore run first, and the stored context has to be a Supplier.
        startupContext.putValue ("proxykey96", (Object) messagingContext4);
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
