/*
 * Runs the generated startup tasks in a fixed order over one shared StartupContext. Tasks hand
 * values to later tasks through string keys in that context, so the order of each list is an order
 * of dependencies. Configuration is read and the context is created before the first task runs.
 * When a task fails, the context is closed and the failure is rethrown with the name of the step
 * that was current.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.List;

/**
 * The application that Quarkus.run loads: the static-init steps run once in the static
 * initialiser, the runtime-init steps in doStart, and doStop closes the context, which runs the
 * shutdown tasks that the steps registered.
 */
public class ApplicationImpl extends Application {

    /**
     * Created once in the static initialiser and shared by both lists; it is closed by doStop, or
     * by run when a step fails.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // The logging step configures JBoss LogManager, so it must be the JDK's log manager
        // before anything touches java.util.logging.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted(false);
        // This must come before any step, because steps read Config's static fields directly;
        // VertxCoreProcessor eventLoopCount, for example, reads Config.VertxConfiguration.
        Config.readConfig();
        STARTUP_CONTEXT = new StartupContext();
        // Runs in list order, and a later step can read what an earlier one stored;
        // VertxCoreProcessor ioThreadDetector, for example, comes before
        // BlockingOperationControlBuildStep.
        run(List.of(
                new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
                new VertxBinderProcessor$build1514299033(),
                new VertxProcessor$currentContextFactory1330623448(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new AgroalProcessor$generateDataSourceSupportBean1262883253(),
                new VertxCoreProcessor$ioThreadDetector1463825589(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new PrometheusRegistryProcessor$createPrometheusRoute1588723462(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources844392269(),
                new MicrometerProcessor$createRootRegistry1773181276(),
                new UndertowBuildStep$build767851419()));
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // The arguments are put in the context before any runtime step runs, so all of them can
        // see them.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // This list runs after the whole static-init list, so values stored there, such as
        // proxykey279 from UndertowBuildStep build, are already in the context.
        run(List.of(
                new VertxHttpProcessor$cors1355075351(),
                new HttpSecurityProcessor$initBasicAuth1881575400(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new HttpSecurityProcessor$initFormAuth296687860(),
                new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                new HttpBinderProcessor$enableHttpBinders493870921(),
                new AgroalMetricsProcessor$registerMetrics817528544(),
                new VertxCoreProcessor$createVertxContextHandlers784870001(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new BannerProcessor$recordBanner921118789(),
                new MutinyProcessor$runtimeInit866247078(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new NarayanaJtaProcessor$build75739834(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit217128813(),
                new ConfigIndexProcessor$syntheticBean1199771296(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxBinderProcessor$setVertxConfig325991315(),
                new MicrometerProcessor$configureRegistry2125003310(),
                new UndertowBuildStep$boot761526869(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1209845420(),
                new VertxHttpProcessor$openSocket1866188241()));
        // Only reached when every runtime step has returned, because run rethrows on the first
        // failure.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.16.12.Final",
                "agroal, cdi, micrometer, narayana-jta, resteasy, security, servlet, smallrye-health, vertx",
                List.of("prod"), false, false);
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // This is the name passed to printStartupTime above.
        return "app";
    }

    // A step that fails leaves the context closed, so the shutdown tasks registered before it run.
    private static void run(List<StartupTask> steps) {
        try {
            // Each step's deploy returns before the next one starts, and none of the later steps
            // runs after a failure.
            for (StartupTask step : steps) {
                step.deploy(STARTUP_CONTEXT);
            }
        } catch (Throwable thrown) {
            // Throwable is caught, so errors as well as exceptions close the context before the
            // failure propagates.
            STARTUP_CONTEXT.close();
            // Each step sets the current name before it does any work, so this is the name of the
            // step that failed.
            throw new RuntimeException("Failed to start the application in step "
                    + STARTUP_CONTEXT.getCurrentBuildStepName(), thrown);
        }
    }

}
