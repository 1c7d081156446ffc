/*
 * Starts the HTTP server once the router is complete. startServer receives the Vert.x supplier
 * from proxykey56, the shutdown context, the NORMAL launch mode and the event-loop group supplier
 * from proxykey20. It also gets an empty list of WebSocket subprotocols and three fixed boolean
 * flags. Any throwable from startServer, checked or not, leaves deploy_0 unchanged through
 * rethrow, so a failed start ends this step with that same exception.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    public VertxHttpProcessor$openSocket1866188241() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, httpConfigurationValue);
        // No subprotocols are added, so startServer receives this list empty.
        ArrayList websocketSubProtocols = new ArrayList();
        Object vertx = context.getValue("proxykey56");
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode currentLaunchMode = LaunchMode.valueOf("NORMAL");
        // Read as a Supplier below; an earlier task must have stored it under proxykey20.
        Object eventLoopGroupSupplier = context.getValue("proxykey20");
        // startServer declares IOException, which rethrow passes on undeclared.
        try {
            recorder.startServer(((Supplier) vertx), ((ShutdownContext) shutdown), currentLaunchMode, false, true, ((Supplier) eventLoopGroupSupplier), websocketSubProtocols, false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
