/*
 * Creates the router from the Vert.x supplier under proxykey56 and stores it under proxykey70. It
 * then builds the Mutiny router from that router and stores it under proxykey71. The
 * route-registering and router-finalizing tasks read both keys, so this task runs after Vert.x
 * core setup and before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, httpConfigurationValue);
        context.putValue("proxykey70", recorder.initializeRouter(((Supplier) context.getValue("proxykey56"))));
        // This line must follow the putValue above, because it reads proxykey70 back from the
        // context to build the Mutiny router.
        context.putValue("proxykey71", recorder.createMutinyRouter(((RuntimeValue) context.getValue("proxykey70"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
