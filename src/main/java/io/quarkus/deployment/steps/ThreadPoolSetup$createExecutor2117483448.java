/*
 * Builds the application's executor at startup. An ExecutorRecorder made from the thread-pool
 * config receives four inputs: the shutdown context, the NORMAL launch mode, and a thread factory
 * and a context handler read from the shared StartupContext. The executor it returns is stored
 * under proxykey41. The Undertow, Vert.x core and router-finalizing tasks read that key, so this
 * task has to run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    public ThreadPoolSetup$createExecutor2117483448() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        // deploy_0 ignores its arguments array, which is always empty here.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfig);
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode currentLaunchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = context.getValue("proxykey22");
        Object contextHandler = context.getValue("proxykey37");
        // The casts expect earlier tasks to have stored a ShutdownContext, a ThreadFactory and a
        // ContextHandler under these keys. A value of any other type makes the cast throw
        // ClassCastException.
        context.putValue("proxykey41", recorder.setupRunTime(((ShutdownContext) shutdown), currentLaunchMode, ((ThreadFactory) threadFactory), ((ContextHandler) contextHandler)));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
