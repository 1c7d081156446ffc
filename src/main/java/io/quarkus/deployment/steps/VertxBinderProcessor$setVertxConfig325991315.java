/*
 * Runtime-init task that makes the Micrometer Vert.x binder recorder configure its binder adapter;
 * it reads nothing from the StartupContext and stores nothing in it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$setVertxConfig325991315 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Set first, so a failure inside deploy_0 is reported under this step's name.
        context.setCurrentBuildStepName("VertxBinderProcessor.setVertxConfig");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Hands the HttpBinderConfiguration bean to the Vert.x metrics adapter.
        new io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder()
                .configureBinderAdapter();
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
