/*
 * Runtime-init task that gets the execution context handler from VertxCoreRecorder and puts it in
 * the shared StartupContext under proxykey37.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Set before the work, so ApplicationImpl.run can name this step if deploy_0 throws.
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        Object result = new io.quarkus.vertx.core.runtime.VertxCoreRecorder()
                .executionContextHandler();
        // Steps that read this handler do so by this key, so the key string cannot change on its
        // own.
        context.putValue("proxykey37", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
