/*
 * Startup task that creates the root meter registry setup from MicrometerConfig and stores the
 * recorder's result under "proxykey84" for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class MicrometerProcessor$createRootRegistry1773181276 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Sets the factory that registerMetrics hands to the data source's metrics consumer.
        Object result = new io.quarkus.micrometer.runtime.MicrometerRecorder()
                .createRootRegistry(io.quarkus.runtime.generated.Config.MicrometerConfig, "/", "/");
        // Later steps can reach the result only through this key, so they must run after this
        // step.
        context.putValue("proxykey84", result);
    }

    /**
     * args is always empty, and deploy_0 ignores it.
     */
    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
