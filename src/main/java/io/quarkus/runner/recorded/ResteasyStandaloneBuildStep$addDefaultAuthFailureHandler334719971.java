/*
 * Builds the default authentication failure handler with a ResteasyStandaloneRecorder and stores
 * it in the startup context under proxykey64, where other tasks can read it by that key. deploy
 * sets the step name, builds an empty argument array and passes both to deploy_0.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Recorded startup task that publishes the default authentication failure handler.
 */
public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // The recorder gets a new RuntimeValue with nothing inside it, so no HTTP config is
        // available to it here.
        ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(new RuntimeValue<>());
        // The value returned by defaultAuthFailureHandler is stored as is under proxykey64.
        startupContext.putValue("proxykey64", recorder.defaultAuthFailureHandler());
    }

    public Object[] $quarkus$createArray() {
        int parameterCount = 0;
        Object[] args = new Object[parameterCount];
        return args;
    }

}
