/*
 * Fills a new QuarkusResteasyDeployment with settings and class lists, then passes it with the
 * path "/" to ResteasyStandaloneRecorder.staticInit. Most collections are set as new, empty lists
 * or maps. Only the scanned resource classes (one entry) and the provider classes (eleven entries)
 * get contents, and the injector factory is given by class name. Each setter receives its own new
 * collection, so no two properties share one object. The recorder wraps an empty RuntimeValue, so
 * it holds no HTTP config in this task.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Recorded startup task that builds the RESTEasy deployment and hands it to the recorder at static init.
 */
public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // This RuntimeValue is created empty and is used only to construct the recorder.
        RuntimeValue runtimeValue0 = (RuntimeValue) new RuntimeValue<>();
        ResteasyStandaloneRecorder recorder0 = (ResteasyStandaloneRecorder) new ResteasyStandaloneRecorder((RuntimeValue) runtimeValue0);
        io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment quarkusResteasyDeployment0 = (io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment) new io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment();
        java.util.HashMap hashmap0 = (java.util.HashMap) new java.util.HashMap<>();
        java.util.Map map0 = (java.util.Map) hashmap0;
        // Language extensions, default context objects and media type mappings each start as a
        // separate empty HashMap.
        quarkusResteasyDeployment0.setLanguageExtensions((java.util.Map) map0);
        java.util.ArrayList arraylist1 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list0 = (java.util.List) arraylist1;
        quarkusResteasyDeployment0.setResourceClasses((java.util.List) list0);
        java.util.HashMap hashmap1 = (java.util.HashMap) new java.util.HashMap<>();
        java.util.Map map1 = (java.util.Map) hashmap1;
        quarkusResteasyDeployment0.setConstructedDefaultContextObjects((java.util.Map) map1);
        // Wider request matching, deployment-sensitive factories and container form params are
        // switched off, while builtin provider registration is switched on.
        quarkusResteasyDeployment0.setWiderRequestMatching((boolean) false);
        java.util.HashMap hashmap2 = (java.util.HashMap) new java.util.HashMap<>();
        java.util.Map map2 = (java.util.Map) hashmap2;
        quarkusResteasyDeployment0.setDefaultContextObjects((java.util.Map) map2);
        quarkusResteasyDeployment0.setDeploymentSensitiveFactoryEnabled((boolean) false);
        quarkusResteasyDeployment0.setRegisterBuiltin((boolean) true);
        java.util.ArrayList arraylist2 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list1 = (java.util.List) arraylist2;
        quarkusResteasyDeployment0.setResourceFactories((java.util.List) list1);
        quarkusResteasyDeployment0.setUseContainerFormParams((boolean) false);
        java.util.ArrayList arraylist3 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list2 = (java.util.List) arraylist3;
        quarkusResteasyDeployment0.setActualResourceClasses((java.util.List) list2);
        java.util.ArrayList arraylist4 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list3 = (java.util.List) arraylist4;
        quarkusResteasyDeployment0.setJndiResources((java.util.List) list3);
        // Initial capacity 1 matches the single resource class name added below.
        java.util.ArrayList arraylist5 = (java.util.ArrayList) new java.util.ArrayList<>((int) 1);
        java.util.List list4 = (java.util.List) arraylist5;
        // collection0 and list4 name the same ArrayList, so the add through collection0 fills the
        // list that setScannedResourceClasses receives.
        java.util.Collection collection0 = (java.util.Collection) arraylist5;
        // The resource class is given as a fully qualified name String, not as a Class object.
        java.lang.String string0 = (java.lang.String) "com.melrinia.cdcreader.health.HealthResource";
        collection0.add((java.lang.String) string0);
        quarkusResteasyDeployment0.setScannedResourceClasses((java.util.List) list4);
        // The async job service gets 100 max job results, a thread pool size of 100, the base path
        // /asynch/jobs and 300000 as max wait. setAsyncJobServiceEnabled(false) is also called on
        // the same deployment.
        quarkusResteasyDeployment0.setAsyncJobServiceMaxJobResults((int) 100);
        quarkusResteasyDeployment0.setAsyncJobServiceThreadPoolSize((int) 100);
        java.lang.String string1 = (java.lang.String) "/asynch/jobs";
        quarkusResteasyDeployment0.setAsyncJobServiceBasePath((java.lang.String) string1);
        java.util.HashMap hashmap3 = (java.util.HashMap) new java.util.HashMap<>();
        java.util.Map map3 = (java.util.Map) hashmap3;
        quarkusResteasyDeployment0.setScannedResourceClassesWithBuilder((java.util.Map) map3);
        quarkusResteasyDeployment0.setAsyncJobServiceEnabled((boolean) false);
        // addCharset is true.
        quarkusResteasyDeployment0.setAddCharset((boolean) true);
        // Capacity 11 equals the eleven provider names added below, so the list never has to grow
        // while it is filled.
        java.util.ArrayList arraylist6 = (java.util.ArrayList) new java.util.ArrayList<>((int) 11);
        java.util.List list5 = (java.util.List) arraylist6;
        // collection1 and list5 are the same list, so these adds show up in the list passed to
        // setProviderClasses.
        java.util.Collection collection1 = (java.util.Collection) arraylist6;
        // The providers, all given by class name, are: exception mappers for forbidden,
        // unauthorized and several authentication outcomes; a composite exception mapper; a
        // form-urlencoded provider; and Vert.x JSON object and array readers and writers.
        java.lang.String string2 = (java.lang.String) "io.quarkus.resteasy.runtime.ForbiddenExceptionMapper";
        collection1.add((java.lang.String) string2);
        java.lang.String string3 = (java.lang.String) "io.quarkus.resteasy.common.runtime.providers.ServerFormUrlEncodedProvider";
        collection1.add((java.lang.String) string3);
        java.lang.String string4 = (java.lang.String) "io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper";
        collection1.add((java.lang.String) string4);
        java.lang.String string5 = (java.lang.String) "io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper";
        collection1.add((java.lang.String) string5);
        java.lang.String string6 = (java.lang.String) "io.quarkus.resteasy.runtime.CompositeExceptionMapper";
        collection1.add((java.lang.String) string6);
        java.lang.String string7 = (java.lang.String) "io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper";
        collection1.add((java.lang.String) string7);
        java.lang.String string8 = (java.lang.String) "io.quarkus.resteasy.runtime.vertx.JsonObjectWriter";
        collection1.add((java.lang.String) string8);
        java.lang.String string9 = (java.lang.String) "io.quarkus.resteasy.runtime.vertx.JsonArrayReader";
        collection1.add((java.lang.String) string9);
        java.lang.String string10 = (java.lang.String) "io.quarkus.resteasy.runtime.vertx.JsonArrayWriter";
        collection1.add((java.lang.String) string10);
        java.lang.String string11 = (java.lang.String) "io.quarkus.resteasy.runtime.vertx.JsonObjectReader";
        collection1.add((java.lang.String) string11);
        java.lang.String string12 = (java.lang.String) "io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper";
        collection1.add((java.lang.String) string12);
        quarkusResteasyDeployment0.setProviderClasses((java.util.List) list5);
        // The injector factory is set as a class name String, not as an instance.
        java.lang.String string13 = (java.lang.String) "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory";
        quarkusResteasyDeployment0.setInjectorFactoryClass((java.lang.String) string13);
        java.util.ArrayList arraylist7 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list6 = (java.util.List) arraylist7;
        quarkusResteasyDeployment0.setResources((java.util.List) list6);
        // The value is a long.
        quarkusResteasyDeployment0.setAsyncJobServiceMaxWait((long) 300000);
        java.util.ArrayList arraylist8 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list7 = (java.util.List) arraylist8;
        quarkusResteasyDeployment0.setJndiComponentResources((java.util.List) list7);
        java.util.HashMap hashmap4 = (java.util.HashMap) new java.util.HashMap<>();
        java.util.Map map4 = (java.util.Map) hashmap4;
        quarkusResteasyDeployment0.setMediaTypeMappings((java.util.Map) map4);
        java.util.ArrayList arraylist9 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list8 = (java.util.List) arraylist9;
        quarkusResteasyDeployment0.setUnwrappedExceptions((java.util.List) list8);
        java.util.ArrayList arraylist10 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list9 = (java.util.List) arraylist10;
        quarkusResteasyDeployment0.setActualProviderClasses((java.util.List) list9);
        java.util.ArrayList arraylist11 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list10 = (java.util.List) arraylist11;
        quarkusResteasyDeployment0.setScannedProviderClasses((java.util.List) list10);
        java.util.ArrayList arraylist12 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list11 = (java.util.List) arraylist12;
        quarkusResteasyDeployment0.setScannedJndiComponentResources((java.util.List) list11);
        // Security is set to false on this deployment.
        quarkusResteasyDeployment0.setSecurityEnabled((boolean) false);
        // Properties use a TreeMap, so any entries added later come out in sorted key order. Here
        // the map starts empty.
        java.util.TreeMap treemap0 = (java.util.TreeMap) new java.util.TreeMap<>();
        java.util.Map map5 = (java.util.Map) treemap0;
        quarkusResteasyDeployment0.setProperties((java.util.Map) map5);
        java.util.ArrayList arraylist13 = (java.util.ArrayList) new java.util.ArrayList<>();
        java.util.List list12 = (java.util.List) arraylist13;
        quarkusResteasyDeployment0.setProviders((java.util.List) list12);
        // staticInit is called only after every setter has run, so it gets the fully configured
        // deployment. The deployment is typed as ResteasyDeployment, and "/" is passed as the
        // second argument.
        recorder0.staticInit((org.jboss.resteasy.spi.ResteasyDeployment) quarkusResteasyDeployment0, (java.lang.String) "/");
    }

    public Object[] $quarkus$createArray() {
        // No parameters are recorded for this step, so the array is empty.
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
