/*
 * Turns two suppliers stored by other tasks into functions with ArcRecorder.createFunction and
 * stores them under proxykey108 and proxykey112. It then registers both by bean identifier through
 * initStaticSupplierBeans. proxykey96 is the messaging context supplier stored by
 * SmallRyeReactiveMessagingProcessor.build, and proxykey90 must also be present. The tasks that
 * store these keys therefore run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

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

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ArcRecorder arcRecorder = new ArcRecorder();
        // The proxykey90 value is cast to Supplier. A value of another type would throw
        // ClassCastException.
        Function jacksonSupportFunction = arcRecorder.createFunction((Supplier) startupContext.getValue("proxykey90"));
        startupContext.putValue("proxykey108", jacksonSupportFunction);
        Function messagingContextFunction = arcRecorder.createFunction((Supplier) startupContext.getValue("proxykey96"));
        startupContext.putValue("proxykey112", messagingContextFunction);
        // The map values are read back from the keys just stored, so both putValue calls must come
        // before the map is built.
        Map functions = new HashMap<>();
        // The messaging context identifier gets proxykey112, built from proxykey96. The Jackson
        // support identifier below gets proxykey108, built from proxykey90.
        functions.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_ac07ee5d53d73a59c7849da9217b94a451a5522c", startupContext.getValue("proxykey112"));
        functions.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", startupContext.getValue("proxykey108"));
        // No entries are given for the second map.
        arcRecorder.initStaticSupplierBeans(functions, new HashMap<>());
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
