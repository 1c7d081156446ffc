/*
 * Startup task that builds the default authentication failure handler and stores it in the startup
 * context for the router step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // The handler that answers a failed authentication; finalizeRouter installs it as the
        // filter with priority 199.
        Object result = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(
                new io.quarkus.runtime.RuntimeValue<>()
        )
                .defaultAuthFailureHandler();
        // Only stored here; the handler takes part in requests once finalizeRouter reads
        // "proxykey52" and installs it.
        context.putValue("proxykey52", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
