/*
 * Starts the CDI container in two chained calls. initContainer takes the shutdown context and a
 * value stored earlier and returns a container that is later read back as an ArcContainer.
 * initBeanContainer then wraps that container along with an empty listener list. Each result goes
 * into the shared startup context under its own key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources844392269 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // Reads "proxykey7", which an earlier step must have stored, together with the shared
        // shutdown context.
        // initContainer and initBeanContainer declare Exception, which rethrow passes on undeclared.
        try {
            Object result = recorder
                    .initContainer(
                            ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")),
                            ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey7"))
                    );
            // Stored before the second call because initBeanContainer gets the container back from
            // the context by this key, not from the local variable, so these two statements cannot
            // be swapped.
            context.putValue("proxykey243", result);
            Object result2 = recorder
                    .initBeanContainer(
                            ((io.quarkus.arc.ArcContainer) context.getValue("proxykey243")),
                            new java.util.ArrayList<io.quarkus.arc.runtime.BeanContainerListener>()
                    );
            context.putValue("proxykey245", result2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // throwable propagate unchanged and nothing is ever returned.
        throw (T) thrown;
    }

}
