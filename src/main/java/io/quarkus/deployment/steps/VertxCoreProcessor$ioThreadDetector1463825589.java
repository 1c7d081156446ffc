/*
 * Static-init task that takes the I/O thread detector from VertxCoreRecorder and publishes it
 * under proxykey25 in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Read by the blocking operation step, which must run after this one.
        Object result = new io.quarkus.vertx.core.runtime.VertxCoreRecorder()
                .detector();
        // In ApplicationImpl's static-init list this step comes before
        // BlockingOperationControlBuildStep, which keeps the order the comment above asks for.
        context.putValue("proxykey25", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
