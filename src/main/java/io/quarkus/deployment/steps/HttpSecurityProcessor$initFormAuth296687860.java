/*
 * Builds one HTTP security recorder and calls it twice, storing the form authentication POST
 * handler under "proxykey54" and the form authentication setup result under "proxykey12" in the
 * startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class HttpSecurityProcessor$initFormAuth296687860 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initFormAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // One recorder serves both calls, so both results come from the same configuration; it is
        // built like the one in the basic authentication step, with the runtime config wrapped in
        // a RuntimeValue.
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(
                new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
                        io.quarkus.runtime.generated.Config.HttpConfiguration_2
                ),
                io.quarkus.runtime.generated.Config.HttpBuildTimeConfig
        );
        Object result = recorder
                .formAuthPostHandler();
        context.putValue("proxykey54", result);
        // The form login mechanism, which the runtime synthetic beans step makes a bean.
        context.putValue("proxykey12", recorder.setupFormAuth());
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
