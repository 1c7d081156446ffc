/*
 * Configures HTTP metrics through the Micrometer recorder from the HTTP server, HTTP client and
 * Vert.x configuration, and stores the result under "proxykey30" in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class HttpBinderProcessor$enableHttpBinders493870921 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        Object result = new io.quarkus.micrometer.runtime.MicrometerRecorder()
                .configureHttpMetrics(false, false, io.quarkus.runtime.generated.Config.HttpServerConfig,
                        io.quarkus.runtime.generated.Config.HttpClientConfig,
                        io.quarkus.runtime.generated.Config.VertxConfig);
        context.putValue("proxykey30", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
