/*
 * Configures Mutiny's infrastructure at startup with three values from the startup context: an
 * executor service stored earlier under "proxykey41", the shared shutdown context, and a thread
 * context handler stored under "proxykey37". It stores no result.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        new io.quarkus.mutiny.runtime.MutinyInfrastructure()
                .configureMutinyInfrastructure(
                        ((java.util.concurrent.ExecutorService) context.getValue("proxykey41")),
                        ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")),
                        ((org.jboss.threads.ContextHandler) context.getValue("proxykey37"))
                );
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
