/*
 * Registers routes on the router stored under proxykey70 by the pre-initializing task, so that
 * task must run first. Each route is a BasicRoute with a path, and the metrics routes also get a
 * customizer. Each is paired with a handler and a HandlerType. The routes are /j_security_check
 * with a NORMAL handler from proxykey54, four metrics routes whose handlers and customizers come
 * from earlier tasks, and seven health routes served by newly created SmallRye health handlers.
 * All health routes and the first two metrics routes are BLOCKING.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Consumer;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    public VertxHttpProcessor$initializeRouter1092737031() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, httpConfigurationValue);
        BasicRoute securityCheckRoute = new BasicRoute();
        securityCheckRoute.setPath("/j_security_check");
        // proxykey70 is read again for every route, so all routes land on the same router value.
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), securityCheckRoute, ((Handler) context.getValue("proxykey54")), HandlerType.valueOf("NORMAL"));
        BasicRoute metricsRoute = new BasicRoute();
        metricsRoute.setPath("/metrics");
        metricsRoute.setCustomizer(((Consumer) context.getValue("proxykey63")));
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), metricsRoute, ((Handler) context.getValue("proxykey65")), HandlerType.valueOf("BLOCKING"));
        BasicRoute metricsSubRoute = new BasicRoute();
        metricsSubRoute.setPath("/metrics/*");
        metricsSubRoute.setCustomizer(((Consumer) context.getValue("proxykey72")));
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), metricsSubRoute, ((Handler) context.getValue("proxykey73")), HandlerType.valueOf("BLOCKING"));
        BasicRoute metricsNormalRoute = new BasicRoute();
        metricsNormalRoute.setPath("/metrics");
        metricsNormalRoute.setCustomizer(((Consumer) context.getValue("proxykey74")));
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), metricsNormalRoute, ((Handler) context.getValue("proxykey76")), HandlerType.valueOf("NORMAL"));
        BasicRoute metricsNormalSubRoute = new BasicRoute();
        metricsNormalSubRoute.setPath("/metrics/*");
        metricsNormalSubRoute.setCustomizer(((Consumer) context.getValue("proxykey77")));
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), metricsNormalSubRoute, ((Handler) context.getValue("proxykey78")), HandlerType.valueOf("NORMAL"));
        BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/health");
        // Health handlers are created here with no arguments instead of being read from the
        // context, so each health route gets its own handler instance.
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), healthRoute, healthHandler, HandlerType.valueOf("BLOCKING"));
        BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), livenessRoute, livenessHandler, HandlerType.valueOf("BLOCKING"));
        BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), readinessRoute, readinessHandler, HandlerType.valueOf("BLOCKING"));
        BasicRoute healthGroupRoute = new BasicRoute();
        healthGroupRoute.setPath("/health/group");
        SmallRyeHealthGroupHandler healthGroupHandler = new SmallRyeHealthGroupHandler();
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), healthGroupRoute, healthGroupHandler, HandlerType.valueOf("BLOCKING"));
        BasicRoute individualHealthGroupRoute = new BasicRoute();
        // Covers paths below /health/group, while the previous route serves /health/group itself.
        individualHealthGroupRoute.setPath("/health/group/*");
        SmallRyeIndividualHealthGroupHandler individualHealthGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), individualHealthGroupRoute, individualHealthGroupHandler, HandlerType.valueOf("BLOCKING"));
        BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), wellnessRoute, wellnessHandler, HandlerType.valueOf("BLOCKING"));
        BasicRoute startupRoute = new BasicRoute();
        startupRoute.setPath("/health/started");
        SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        recorder.addRoute(((RuntimeValue) context.getValue("proxykey70")), startupRoute, startupHandler, HandlerType.valueOf("BLOCKING"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
