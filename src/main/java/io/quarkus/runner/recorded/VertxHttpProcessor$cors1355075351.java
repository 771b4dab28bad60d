/*
 * Creates the CORS handler from the "quarkus.http" runtime mapping and stores it under
 * "proxykey37". The finalizeRouter task wraps it in a filter with priority 300, so this task has
 * to run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] proxyDeps) {
        final VertxHttpConfig cfg = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        // The CORSRecorder is built only to produce the handler and is not kept afterwards.
        context.putValue("proxykey37", new CORSRecorder(cfg).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
