/*
 * Configures the Vert.x instance at startup. The metrics options stored under proxykey46 become
 * the single entry of the customizer list. configureVertx also receives the Vert.x config, the
 * NORMAL launch mode, the shutdown context and the executor from proxykey41. Its result goes under
 * proxykey56, which the router and socket-opening tasks read as a Vert.x supplier. The main and
 * boss suppliers go under proxykey60 and proxykey61.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    public VertxCoreProcessor$build1776260624() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        // Sized for the one customizer added on the next line.
        ArrayList customizers = new ArrayList(1);
        customizers.add(context.getValue("proxykey46"));
        LaunchMode currentLaunchMode = LaunchMode.valueOf("NORMAL");
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executorProxy = context.getValue("proxykey41");
        context.putValue("proxykey56", recorder.configureVertx(vertxConfiguration, currentLaunchMode, ((ShutdownContext) shutdown), customizers, ((ExecutorService) executorProxy)));
        // These two suppliers come from the same recorder after configureVertx has been called.
        context.putValue("proxykey60", recorder.mainSupplier());
        context.putValue("proxykey61", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
