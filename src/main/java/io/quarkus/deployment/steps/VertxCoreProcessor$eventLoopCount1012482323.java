/*
 * Runtime-init task that works out the number of Vert.x event loop threads from the
 * VertxConfiguration root and stores the result in the StartupContext under proxykey20.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        Object result = new io.quarkus.vertx.core.runtime.VertxCoreRecorder()
                .calculateEventLoopThreads(io.quarkus.runtime.generated.Config.VertxConfiguration);
        context.putValue("proxykey20", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
