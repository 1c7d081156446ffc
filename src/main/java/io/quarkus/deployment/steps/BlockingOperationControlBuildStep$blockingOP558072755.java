/*
 * Startup task that gives the blocking operation recorder a one-element list of IO thread
 * detectors, taken from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Without a detector every blocking call, the servlet container's included, is refused.
        java.util.List<io.quarkus.runtime.IOThreadDetector> detectors = new java.util.ArrayList<>(1);
        // The stored value must implement IOThreadDetector or the cast throws ClassCastException,
        // and the step that writes "proxykey25" must run before this one.
        detectors.add((io.quarkus.runtime.IOThreadDetector) context.getValue("proxykey25"));
        new io.quarkus.runtime.BlockingOperationRecorder()
                .control(detectors);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
