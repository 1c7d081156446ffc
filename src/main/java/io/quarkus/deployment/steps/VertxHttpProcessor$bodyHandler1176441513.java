/*
 * Builds the HTTP request body handler from the build-time and runtime HTTP configs and stores it
 * under proxykey35 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    public VertxHttpProcessor$bodyHandler1176441513() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        // The VertxHttpRecorder constructor takes the runtime config wrapped in a RuntimeValue.
        // Every task here that builds this recorder wraps the same config in the same way.
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        context.putValue("proxykey35", new VertxHttpRecorder(httpBuildTimeConfig, httpConfigurationValue).createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
