/*
 * Creates the HTTP security recorder from runtime and build-time HTTP configuration, asks it to
 * set up basic authentication from the build-time config, and stores the result under "proxykey11"
 * in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class HttpSecurityProcessor$initBasicAuth1881575400 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        Object result = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(
                new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
                        io.quarkus.runtime.generated.Config.HttpConfiguration_2
                ),
                io.quarkus.runtime.generated.Config.HttpBuildTimeConfig
        )
                .setupBasicAuth(io.quarkus.runtime.generated.Config.HttpBuildTimeConfig);
        context.putValue("proxykey11", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
