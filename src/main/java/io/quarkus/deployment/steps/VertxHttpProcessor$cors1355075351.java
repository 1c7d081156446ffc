/*
 * Creates the CORS handler from the runtime HTTP config and stores it under proxykey67.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    public VertxHttpProcessor$cors1355075351() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        // The router-finalizing task reads proxykey67 and wraps it in a filter with priority 300,
        // the highest of its four filter priorities.
        context.putValue("proxykey67", new CORSRecorder(httpConfiguration).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
