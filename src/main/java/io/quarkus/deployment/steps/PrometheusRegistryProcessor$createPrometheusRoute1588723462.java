/*
 * Startup task that creates the route customizers and handlers for the metrics endpoint and stores
 * them under eight startup context keys for the router step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // A single recorder serves all eight calls.
        io.quarkus.micrometer.runtime.export.PrometheusRecorder recorder =
                new io.quarkus.micrometer.runtime.export.PrometheusRecorder();
        // initializeRouter reads the customizer and handler of each of the four /metrics routes:
        // two that answer text, then two fallbacks for other Accept headers.
        context.putValue("proxykey63", recorder.route());
        // The keys form pairs, a route and then its handler: 63 with 65 and 72 with 73 for the
        // text routes, 74 with 76 and 77 with 78 for the fallbacks.
        context.putValue("proxykey65", recorder.getHandler());
        context.putValue("proxykey72", recorder.route());
        context.putValue("proxykey73", recorder.getHandler());
        // Fallback routes and handlers come from their own methods, so they pair only with each
        // other.
        context.putValue("proxykey74", recorder.fallbackRoute());
        context.putValue("proxykey76", recorder.getFallbackHandler());
        context.putValue("proxykey77", recorder.fallbackRoute());
        context.putValue("proxykey78", recorder.getFallbackHandler());
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
