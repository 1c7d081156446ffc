/*
 * Completes the HTTP router at startup. It creates a graceful-shutdown handler and stores it under
 * proxykey283. It wraps the Undertow result from proxykey281 in a HandlerConsumer and builds four
 * filters from handlers stored by earlier tasks. finalizeRouter then receives these together with
 * the bean container, the Vert.x supplier, the router and Mutiny router from the pre-initializing
 * task, the shutdown config and the executor. Every key read here must be filled before this task
 * runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter1136011590() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, httpConfigurationValue);
        // This value is read back below as shutdownContributor, so the putValue must come before
        // that getValue.
        context.putValue("proxykey283", recorder.createGracefulShutdownHandler());
        HandlerConsumer handlerConsumer = new HandlerConsumer();
        handlerConsumer.setHandler(((Handler) context.getValue("proxykey281")));
        // Capacity 4 matches the four filters added below. Each is a non-failure handler with a
        // priority: 199 for proxykey52, 300 for proxykey67 (CORS), 200 for proxykey80 and 100 for
        // proxykey81. The list keeps add order, not priority order.
        ArrayList filters = new ArrayList(4);
        Filters.SimpleFilter filter0 = new Filters.SimpleFilter();
        filter0.setFailureHandler(false);
        filter0.setHandler(((Handler) context.getValue("proxykey52")));
        filter0.setPriority(199);
        filters.add(filter0);
        Filters.SimpleFilter filter1 = new Filters.SimpleFilter();
        filter1.setFailureHandler(false);
        filter1.setHandler(((Handler) context.getValue("proxykey67")));
        filter1.setPriority(300);
        filters.add(filter1);
        Filters.SimpleFilter filter2 = new Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        filter2.setHandler(((Handler) context.getValue("proxykey80")));
        filter2.setPriority(200);
        filters.add(filter2);
        Filters.SimpleFilter filter3 = new Filters.SimpleFilter();
        filter3.setFailureHandler(false);
        filter3.setHandler(((Handler) context.getValue("proxykey81")));
        filter3.setPriority(100);
        filters.add(filter3);
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        // An empty Optional fills the argument slot that follows the live-reload config.
        Optional optional = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey245");
        Object vertx = context.getValue("proxykey56");
        Object router = context.getValue("proxykey70");
        Object mutinyRouter = context.getValue("proxykey71");
        LaunchMode currentLaunchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContributor = context.getValue("proxykey283");
        Object executorProxy = context.getValue("proxykey41");
        // The cast of proxykey283 to GracefulShutdownFilter expects createGracefulShutdownHandler,
        // called above, to return that type. The nulls, the two "/" paths and the false flag are
        // fixed values.
        recorder.finalizeRouter(((BeanContainer) beanContainer), handlerConsumer, filters, ((Supplier) vertx), liveReloadConfig, optional, ((RuntimeValue) router), ((RuntimeValue) mutinyRouter), null, "/", "/", currentLaunchMode, false, null, ((GracefulShutdownFilter) shutdownContributor), shutdownConfig, ((Executor) executorProxy));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
