/*
 * Wraps values that other startup tasks stored in the context as functions, using
 * ArcRecorder.createFunction, and stores each function under its own new key. It then builds a map
 * from synthetic bean identifier strings to those functions and passes it to
 * initRuntimeSupplierBeans. The inputs come in three static types: Supplier, RuntimeValue, and one
 * plain Object (proxykey66). Each type picks a different createFunction overload at compile time.
 * The map reads the newly stored keys back from the context, so every putValue must come before
 * the map is built. Each of the twelve functions goes to exactly one identifier.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Recorded startup task that registers the runtime-initialized synthetic bean suppliers.
 */
public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder0 = (io.quarkus.arc.runtime.ArcRecorder) new io.quarkus.arc.runtime.ArcRecorder();
        // The raw command-line arguments entry is cast to Supplier. A value of another type would
        // throw ClassCastException here.
        java.lang.Object object0 = (java.lang.Object) startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        java.util.function.Function function0 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object0);
        startupContext.putValue ("proxykey110", (Object) function0);
        // proxykey68 is cast to RuntimeValue, so the RuntimeValue overload of createFunction is
        // chosen.
        RuntimeValue runtimeValue1 = (RuntimeValue) startupContext.getValue("proxykey68");
        java.util.function.Function function1 = (java.util.function.Function) arcRecorder0.createFunction((RuntimeValue) runtimeValue1);
        startupContext.putValue ("proxykey111", (Object) function1);
        java.lang.Object object1 = (java.lang.Object) startupContext.getValue("proxykey62");
        java.util.function.Function function2 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object1);
        startupContext.putValue ("proxykey113", (Object) function2);
        java.lang.Object object2 = (java.lang.Object) startupContext.getValue("proxykey70");
        java.util.function.Function function3 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object2);
        startupContext.putValue ("proxykey114", (Object) function3);
        // proxykey66 is the executor that ThreadPoolSetup.createExecutor stores. Its static type
        // here is Object, so the Object overload of createFunction is chosen.
        java.lang.Object object3 = (java.lang.Object) startupContext.getValue("proxykey66");
        java.util.function.Function function4 = (java.util.function.Function) arcRecorder0.createFunction((java.lang.Object) object3);
        startupContext.putValue ("proxykey115", (Object) function4);
        java.lang.Object object4 = (java.lang.Object) startupContext.getValue("proxykey73");
        java.util.function.Function function5 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object4);
        startupContext.putValue ("proxykey116", (Object) function5);
        java.lang.Object object5 = (java.lang.Object) startupContext.getValue("proxykey75");
        java.util.function.Function function6 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object5);
        startupContext.putValue ("proxykey117", (Object) function6);
        java.lang.Object object6 = (java.lang.Object) startupContext.getValue("proxykey78");
        java.util.function.Function function7 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object6);
        startupContext.putValue ("proxykey118", (Object) function7);
        java.lang.Object object7 = (java.lang.Object) startupContext.getValue("proxykey77");
        java.util.function.Function function8 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object7);
        startupContext.putValue ("proxykey119", (Object) function8);
        // proxykey84 and proxykey85 are RuntimeValue inputs, handled like proxykey68.
        RuntimeValue runtimeValue12 = (RuntimeValue) startupContext.getValue("proxykey84");
        java.util.function.Function function9 = (java.util.function.Function) arcRecorder0.createFunction((RuntimeValue) runtimeValue12);
        startupContext.putValue ("proxykey120", (Object) function9);
        RuntimeValue runtimeValue13 = (RuntimeValue) startupContext.getValue("proxykey85");
        java.util.function.Function function10 = (java.util.function.Function) arcRecorder0.createFunction((RuntimeValue) runtimeValue13);
        startupContext.putValue ("proxykey121", (Object) function10);
        java.lang.Object object8 = (java.lang.Object) startupContext.getValue("proxykey106");
        java.util.function.Function function11 = (java.util.function.Function) arcRecorder0.createFunction((java.util.function.Supplier) object8);
        startupContext.putValue ("proxykey122", (Object) function11);
        // Keys are bean identifier strings, and values are the functions stored above, read back
        // by key.
        java.util.HashMap hashmap12 = (java.util.HashMap) new java.util.HashMap<>();
        java.util.Map map12 = (java.util.Map) hashmap12;
        // proxykey114 returns function3, which wraps the proxykey70 supplier. The authentication
        // mechanism identifier therefore maps to a function over proxykey70.
        java.lang.Object object9 = (java.lang.Object) startupContext.getValue("proxykey114");
        java.lang.String string0 = (java.lang.String) "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e";
        map12.put((java.lang.String) string0, (java.lang.Object) object9);
        java.lang.Object object10 = (java.lang.Object) startupContext.getValue("proxykey116");
        // The managed executor identifier gets proxykey116, which wraps the proxykey73 supplier.
        java.lang.String string1 = (java.lang.String) "io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8";
        map12.put((java.lang.String) string1, (java.lang.Object) object10);
        java.lang.Object object11 = (java.lang.Object) startupContext.getValue("proxykey118");
        java.lang.String string2 = (java.lang.String) "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3";
        map12.put((java.lang.String) string2, (java.lang.Object) object11);
        java.lang.Object object12 = (java.lang.Object) startupContext.getValue("proxykey119");
        // The two EventLoopGroup identifiers map to different functions: the first to proxykey118
        // (from proxykey78) and this one to proxykey119 (from proxykey77).
        java.lang.String string3 = (java.lang.String) "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8";
        map12.put((java.lang.String) string3, (java.lang.Object) object12);
        java.lang.Object object13 = (java.lang.Object) startupContext.getValue("proxykey122");
        // The TLS registry identifier gets proxykey122, which wraps the proxykey106 supplier.
        java.lang.String string4 = (java.lang.String) "io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a";
        map12.put((java.lang.String) string4, (java.lang.Object) object13);
        java.lang.Object object14 = (java.lang.Object) startupContext.getValue("proxykey110");
        // The Object identifier gets proxykey110, the function over the raw command-line arguments
        // supplier.
        java.lang.String string5 = (java.lang.String) "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a";
        map12.put((java.lang.String) string5, (java.lang.Object) object14);
        java.lang.Object object15 = (java.lang.Object) startupContext.getValue("proxykey115");
        // The ScheduledExecutorService identifier gets proxykey115, the function over the
        // proxykey66 executor. The ExecutorService identifier below maps separately, to
        // proxykey113, which is built from proxykey62.
        java.lang.String string6 = (java.lang.String) "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51";
        map12.put((java.lang.String) string6, (java.lang.Object) object15);
        java.lang.Object object16 = (java.lang.Object) startupContext.getValue("proxykey120");
        // The Router identifier gets proxykey120 (from proxykey84). The mutiny Router below gets
        // proxykey121 (from proxykey85).
        java.lang.String string7 = (java.lang.String) "io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675";
        map12.put((java.lang.String) string7, (java.lang.Object) object16);
        java.lang.Object object17 = (java.lang.Object) startupContext.getValue("proxykey113");
        java.lang.String string8 = (java.lang.String) "java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4";
        map12.put((java.lang.String) string8, (java.lang.Object) object17);
        java.lang.Object object18 = (java.lang.Object) startupContext.getValue("proxykey111");
        // The DataSourceSupport identifier gets proxykey111, which wraps the proxykey68
        // RuntimeValue.
        java.lang.String string9 = (java.lang.String) "io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4";
        map12.put((java.lang.String) string9, (java.lang.Object) object18);
        java.lang.Object object19 = (java.lang.Object) startupContext.getValue("proxykey121");
        java.lang.String string10 = (java.lang.String) "io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790";
        map12.put((java.lang.String) string10, (java.lang.Object) object19);
        java.lang.Object object20 = (java.lang.Object) startupContext.getValue("proxykey117");
        // The Vertx identifier gets proxykey117, the function over proxykey75. That is the same
        // supplier the boot task passes to the RESTEasy handlers.
        java.lang.String string11 = (java.lang.String) "io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185";
        map12.put((java.lang.String) string11, (java.lang.Object) object20);
        java.util.HashMap hashmap101 = (java.util.HashMap) new java.util.HashMap<>();
        java.util.Map map101 = (java.util.Map) hashmap101;
        // The second map is new and empty, so no entries are given for it.
        arcRecorder0.initRuntimeSupplierBeans((java.util.Map) map12, (java.util.Map) map101);
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
