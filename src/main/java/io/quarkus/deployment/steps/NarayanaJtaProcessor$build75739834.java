/*
 * Startup task that configures the transaction manager from TransactionManagerConfiguration: it
 * first registers shutdown handling with the startup context's ShutdownContext, then sets default
 * properties, turns off the transaction status manager, and applies node name, default timeout and
 * the rest of the configuration.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class NarayanaJtaProcessor$build75739834 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder recorder =
                new io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder();
        // One configuration object is shared by all the recorder calls below.
        io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration config =
                io.quarkus.runtime.generated.Config.TransactionManagerConfiguration;
        // Comes first, so shutdown handling is registered before any setting below is applied.
        recorder.handleShutdown(
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), config);
        // An empty Properties object, so no extra properties are set here.
        recorder.setDefaultProperties(new java.util.Properties());
        recorder.disableTransactionStatusManager();
        recorder.setNodeName(config);
        recorder.setDefaultTimeout(config);
        recorder.setConfig(config);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
