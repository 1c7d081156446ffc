/*
 * Starts the Undertow servlet container during startup. It reads the deployment manager stored
 * under proxykey279 and sets up its security. It then passes the manager to startUndertow together
 * with the shutdown context, the executor from proxykey41, an empty filter list and the servlet
 * runtime config. The result is stored under proxykey281, which the router-finalizing task
 * installs as its HandlerConsumer's handler. This task therefore runs after executor setup and
 * before router finalizing.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot761526869 implements StartupTask {

    public UndertowBuildStep$boot761526869() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(httpConfigurationValue);
        // setupSecurity runs before startUndertow, which receives the same manager when
        // proxykey279 is read again below.
        recorder.setupSecurity(((DeploymentManager) context.getValue("proxykey279")));
        // No filters are ever added, so startUndertow receives this list empty.
        ArrayList filterList = new ArrayList();
        ServletRuntimeConfig servletRuntimeConfig = Config.ServletRuntimeConfig_2;
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executorProxy = context.getValue("proxykey41");
        Object manager = context.getValue("proxykey279");
        // startUndertow declares Exception, which rethrow passes on undeclared.
        try {
            context.putValue("proxykey281", recorder.startUndertow(((ShutdownContext) shutdown), ((ExecutorService) executorProxy), ((DeploymentManager) manager), filterList, servletRuntimeConfig));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
