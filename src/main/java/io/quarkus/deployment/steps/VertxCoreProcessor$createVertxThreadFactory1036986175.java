/*
 * Runtime-init task that builds the Vert.x thread factory for the NORMAL launch mode and puts it
 * in the StartupContext under proxykey22.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        Object result = new io.quarkus.vertx.core.runtime.VertxCoreRecorder()
                .createThreadFactory(io.quarkus.runtime.LaunchMode.valueOf("NORMAL"));
        // The factory is read back only by key, so the key must match wherever it is looked up.
        context.putValue("proxykey22", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
