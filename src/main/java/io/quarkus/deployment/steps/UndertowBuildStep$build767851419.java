/*
 * Startup task that creates the servlet deployment "undertow" and then boots the servlet container
 * from it. It takes the shutdown context and the value under proxykey245 from the shared
 * StartupContext. It leaves the deployment under proxykey247 and the booted container under
 * proxykey279, where later tasks can look them up by key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class UndertowBuildStep$build767851419 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The step name is set before any work, so if deploy_0 throws, ApplicationImpl.run reports
        // this step by name.
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        // $quarkus$createArray returns an empty array, so deploy_0 is called with no arguments.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.undertow.runtime.UndertowDeploymentRecorder recorder =
                new io.quarkus.undertow.runtime.UndertowDeploymentRecorder(new io.quarkus.runtime.RuntimeValue<>());
        // The shutdown context is looked up by its class name, and this one object is passed to
        // both recorder calls below.
        io.quarkus.runtime.ShutdownContext shutdown =
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // index.html comes before index.htm in the list.
        java.util.List<String> welcomeFiles = new java.util.ArrayList<>();
        welcomeFiles.add("index.html");
        welcomeFiles.add("index.htm");
        // No static files and no servlets: the container answers what no route serves.
        Object info = recorder.createDeployment("undertow", new java.util.HashSet<>(), new java.util.HashSet<>(),
                io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), shutdown, "/", "UTF-8", null, null, false,
                welcomeFiles, true);
        // The deployment is stored first and then read back by the same key, so
        // bootServletContainer gets the deployment created just above.
        context.putValue("proxykey247", info);
        Object result = recorder.bootServletContainer((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey247"),
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey245"),
                io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), shutdown);
        // Stored under proxykey279, which is still in the context when the runtime-init list in
        // ApplicationImpl.doStart runs.
        context.putValue("proxykey279", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
