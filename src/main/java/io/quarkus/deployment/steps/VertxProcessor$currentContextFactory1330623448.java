/*
 * Static-init task that gets the current context factory from VertxRecorder and stores it in the
 * StartupContext under proxykey7, for the steps that look it up by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxProcessor$currentContextFactory1330623448 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Named before deploy_0 runs, so a failure is reported as this step.
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // The bean container keeps its request contexts in the Vert.x context through this factory.
        Object result = new io.quarkus.vertx.runtime.VertxRecorder()
                .currentContextFactory();
        // The step is third in the static-init list, so every step after it can read this key.
        context.putValue("proxykey7", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
