/*
 * Asks the Agroal metrics recorder for a metrics registration object for the "<default>" data
 * source and publishes it in the shared startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class AgroalMetricsProcessor$registerMetrics817528544 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalMetricsProcessor.registerMetrics");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        Object result = new io.quarkus.agroal.runtime.metrics.AgroalMetricsRecorder()
                .registerDataSourceMetrics(
                        "<default>"
                );
        // The Micrometer registry step reads this key back as a Consumer, so that step relies on
        // this one having run first.
        context.putValue("proxykey93", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
