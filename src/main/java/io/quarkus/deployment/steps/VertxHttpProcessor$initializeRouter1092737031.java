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

/**
 * Adds the fixed routes to the router stored as "proxykey70", so this must run after
 * preinitializeRouter. Each route reads that key again, and nothing is put in between, so every
 * read sees the same router.
 */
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
        // The security check route uses the NORMAL handler type with the handler from
        // "proxykey54".
        BasicRoute securityCheckRoute = new BasicRoute();
        securityCheckRoute.setPath("/j_security_check");
        Object routerRuntimeValue = context.getValue("proxykey70");
        Object handlerValSxValue = context.getValue("proxykey54");
        HandlerType handlerTypeXValue = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue), securityCheckRoute, ((Handler) handlerValSxValue), handlerTypeXValue);
        BasicRoute metricsRoute = new BasicRoute();
        metricsRoute.setPath("/metrics");
        metricsRoute.setCustomizer(((Consumer) context.getValue("proxykey63")));
        Object routerRuntimeValue0 = context.getValue("proxykey70");
        Object handlerValSxValue0 = context.getValue("proxykey65");
        HandlerType handlerTypeXValue0 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue0), metricsRoute, ((Handler) handlerValSxValue0), handlerTypeXValue0);
        // The wildcard route covers subpaths of /metrics, which the exact /metrics route above
        // does not match.
        BasicRoute metricsSubRoute = new BasicRoute();
        metricsSubRoute.setPath("/metrics/*");
        metricsSubRoute.setCustomizer(((Consumer) context.getValue("proxykey72")));
        Object routerRuntimeValue1 = context.getValue("proxykey70");
        Object handlerValSxValue1 = context.getValue("proxykey73");
        HandlerType handlerTypeXValue1 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue1), metricsSubRoute, ((Handler) handlerValSxValue1), handlerTypeXValue1);
        BasicRoute metricsNormalRoute = new BasicRoute();
        metricsNormalRoute.setPath("/metrics");
        metricsNormalRoute.setCustomizer(((Consumer) context.getValue("proxykey74")));
        Object routerRuntimeValue2 = context.getValue("proxykey70");
        Object handlerValSxValue2 = context.getValue("proxykey76");
        HandlerType handlerTypeXValue2 = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue2), metricsNormalRoute, ((Handler) handlerValSxValue2), handlerTypeXValue2);
        BasicRoute metricsNormalSubRoute = new BasicRoute();
        metricsNormalSubRoute.setPath("/metrics/*");
        metricsNormalSubRoute.setCustomizer(((Consumer) context.getValue("proxykey77")));
        Object routerRuntimeValue3 = context.getValue("proxykey70");
        Object handlerValSxValue3 = context.getValue("proxykey78");
        HandlerType handlerTypeXValue3 = HandlerType.valueOf("NORMAL");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue3), metricsNormalSubRoute, ((Handler) handlerValSxValue3), handlerTypeXValue3);
        // Health handlers are created here, not read from the context, and every health route is
        // BLOCKING.
        BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/health");
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        Object routerRuntimeValue4 = context.getValue("proxykey70");
        HandlerType handlerTypeXValue4 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue4), healthRoute, healthHandler, handlerTypeXValue4);
        // Each path below /health gets its own route and handler; the exact /health route does not
        // cover them.
        BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        Object routerRuntimeValue5 = context.getValue("proxykey70");
        HandlerType handlerTypeXValue5 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue5), livenessRoute, livenessHandler, handlerTypeXValue5);
        BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        Object routerRuntimeValue6 = context.getValue("proxykey70");
        HandlerType handlerTypeXValue6 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue6), readinessRoute, readinessHandler, handlerTypeXValue6);
        BasicRoute healthGroupRoute = new BasicRoute();
        healthGroupRoute.setPath("/health/group");
        SmallRyeHealthGroupHandler healthGroupHandler = new SmallRyeHealthGroupHandler();
        Object routerRuntimeValue7 = context.getValue("proxykey70");
        HandlerType handlerTypeXValue7 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue7), healthGroupRoute, healthGroupHandler, handlerTypeXValue7);
        BasicRoute individualHealthGroupRoute = new BasicRoute();
        individualHealthGroupRoute.setPath("/health/group/*");
        SmallRyeIndividualHealthGroupHandler individualHealthGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        Object routerRuntimeValue8 = context.getValue("proxykey70");
        HandlerType handlerTypeXValue8 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue8), individualHealthGroupRoute, individualHealthGroupHandler, handlerTypeXValue8);
        BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        Object routerRuntimeValue9 = context.getValue("proxykey70");
        HandlerType handlerTypeXValue9 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue9), wellnessRoute, wellnessHandler, handlerTypeXValue9);
        BasicRoute startupRoute = new BasicRoute();
        startupRoute.setPath("/health/started");
        SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        Object routerRuntimeValue10 = context.getValue("proxykey70");
        HandlerType handlerTypeXValue10 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(((RuntimeValue) routerRuntimeValue10), startupRoute, startupHandler, handlerTypeXValue10);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
        };
    }
}
