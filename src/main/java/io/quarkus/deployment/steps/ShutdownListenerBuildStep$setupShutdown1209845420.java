/*
 * Startup task that hands the shutdown recorder, configured by ShutdownConfig, its list of
 * shutdown listeners: two taken from the startup context and one health listener made here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Run in this order on shutdown: logging, the graceful shutdown filter, then readiness.
        java.util.List<io.quarkus.runtime.shutdown.ShutdownListener> listeners = new java.util.ArrayList<>(3);
        // Each stored value must implement ShutdownListener or the cast throws ClassCastException,
        // and the steps that write these keys must run first.
        listeners.add((io.quarkus.runtime.shutdown.ShutdownListener) context.getValue("proxykey101"));
        listeners.add((io.quarkus.runtime.shutdown.ShutdownListener) context.getValue("proxykey283"));
        // Made here rather than read from the context, and added last.
        listeners.add(new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener());
        new io.quarkus.runtime.shutdown.ShutdownRecorder(io.quarkus.runtime.generated.Config.ShutdownConfig)
                .setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
