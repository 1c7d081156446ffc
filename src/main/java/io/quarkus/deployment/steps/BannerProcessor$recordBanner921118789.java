/*
 * Startup task that builds the banner supplier from the runtime banner configuration and leaves it
 * in the startup context for a step that runs later.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // The logging step reads the banner supplier under "proxykey18".
        Object result = new io.quarkus.runtime.BannerRecorder(
                new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.BannerRuntimeConfig>(
                        io.quarkus.runtime.generated.Config.BannerRuntimeConfig
                )
        )
                .provideBannerSupplier("");
        // Only stored here; the banner takes effect when the step reading this key runs, so the
        // key must match on both sides.
        context.putValue("proxykey18", result);
    }

    /**
     * args is always an empty array, and deploy_0 never reads it.
     */
    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
