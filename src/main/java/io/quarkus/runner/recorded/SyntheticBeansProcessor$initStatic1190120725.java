package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Recorded startup task that registers the statically initialized synthetic bean suppliers.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    /**
     * proxykey90 and proxykey96 must already be stored. SmallRyeReactiveMessagingProcessor.build
     * stores proxykey96.
     */
    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder0 = (io.quarkus.arc.runtime.ArcRecorder) new io.quarkus.arc.runtime.ArcRecorder();
        java.lang.Object object0 = (java.lang.Object) startupContext.getValue("proxykey90");
        java.util.function.Function function0 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object0);
        // The new key proxykey112 is the one key that the runtime synthetic-bean task skips in its
        // proxykey110 to proxykey122 range, so the two tasks do not overwrite each other.
        startupContext.putValue ("proxykey108", (Object) function0);
        java.lang.Object object1 = (java.lang.Object) startupContext.getValue("proxykey96");
        java.util.function.Function function1 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object1);
        startupContext.putValue ("proxykey112", (Object) function1);
        // Two entries are added, each read back from the key stored just above.
        java.util.HashMap hashmap2 = (java.util.HashMap) new java.util.HashMap<>();
        java.util.Map map2 = (java.util.Map) hashmap2;
        java.lang.Object object2 = (java.lang.Object) startupContext.getValue("proxykey112");
        java.lang.String string0 = (java.lang.String) "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_ac07ee5d53d73a59c7849da9217b94a451a5522c";
        map2.put((java.lang.String) string0, (java.lang.Object) object2);
        java.lang.Object object3 = (java.lang.Object) startupContext.getValue("proxykey108");
        java.lang.String string1 = (java.lang.String) "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da";
        map2.put((java.lang.String) string1, (java.lang.Object) object3);
        // The second map stays empty.
        java.util.HashMap hashmap24 = (java.util.HashMap) new java.util.HashMap<>();
        java.util.Map map24 = (java.util.Map) hashmap24;
        arcRecorder0.initStaticSupplierBeans((java.util.Map) map2, (java.util.Map) map24);
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
