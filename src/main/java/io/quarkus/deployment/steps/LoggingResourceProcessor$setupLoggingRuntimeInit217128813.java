/*
 * Initializes logging at startup. The logging recorder is built around the console runtime config,
 * and the discovered log components carry no named filter classes. initializeLogging gets the
 * runtime and build-time log configs, empty collections, launch mode NORMAL and a value stored
 * earlier under "proxykey18", and its result goes under "proxykey101".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class LoggingResourceProcessor$setupLoggingRuntimeInit217128813 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(
                new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.console.ConsoleRuntimeConfig>(
                        io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig
                )
        );
        io.quarkus.runtime.logging.DiscoveredLogComponents components =
                new io.quarkus.runtime.logging.DiscoveredLogComponents();
        // An empty map, so no filter name maps to a filter class.
        components.setNameToFilterClass(
                java.util.Collections.emptyMap()
        );
        Object result = recorder
                .initializeLogging(io.quarkus.runtime.generated.Config.LogConfig_2,
                        io.quarkus.runtime.generated.Config.LogBuildTimeConfig,
                        components,
                        new java.util.LinkedHashMap<>(),
                        false,
                        null,
                        new java.util.ArrayList<>(),
                        new java.util.ArrayList<>(),
                        new java.util.ArrayList<>(),
                        new java.util.ArrayList<>(),
                        ((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey18")),
                        io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                        true);
        context.putValue("proxykey101", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
