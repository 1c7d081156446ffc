/*
 * Sets up Micrometer meter registries at startup and then feeds them metric registrations. The set
 * of registry classes holds only the Prometheus registry, loaded by name. The recorder receives it
 * with the Micrometer config and the shutdown context, then registers metrics from the Consumer
 * that the Agroal metrics step stored under "proxykey93".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class MicrometerProcessor$configureRegistry2125003310 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        try {
            io.quarkus.micrometer.runtime.MicrometerRecorder recorder =
                    new io.quarkus.micrometer.runtime.MicrometerRecorder();
            io.quarkus.micrometer.runtime.config.MicrometerConfig config =
                    io.quarkus.runtime.generated.Config.MicrometerConfig;
            java.util.Set registryClasses = new java.util.HashSet<>();
            // Loaded and initialized through the context class loader; a ClassNotFoundException is
            // caught below and rethrown unchecked.
            registryClasses.add(
                    Class.forName(
                            "io.micrometer.prometheus.PrometheusMeterRegistry",
                            true,
                            Thread.currentThread().getContextClassLoader()
                    )
            );
            recorder.configureRegistries(config, registryClasses,
                    ((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
            // Kept after configureRegistries, so registries are configured before metrics are
            // registered.
            recorder.registerMetrics((java.util.function.Consumer) context
                    .getValue("proxykey93"));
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
        throw (T) thrown;
    }

}
