/*
 * Builds an HTTP security recorder and stores two handlers it returns in the startup context: the
 * authentication mechanism handler under "proxykey80" and the permission check handler under
 * "proxykey81".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder =
                new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(
                        new io.quarkus.runtime.RuntimeValue<>(),
                        io.quarkus.runtime.generated.Config.HttpBuildTimeConfig
                );
        Object result = recorder
                .authenticationMechanismHandler(false);
        context.putValue("proxykey80", result);
        Object result2 = recorder
                .permissionCheckHandler();
        context.putValue("proxykey81", result2);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
