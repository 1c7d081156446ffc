/*
 * Startup task that records its step name, then builds the default data source's supplier through
 * AgroalRecorder and stores it in the startup context under "proxykey112".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class AgroalProcessor$generateDataSourceBeans109901991 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Creates the default data source at once, through the DataSources bean.
        Object result = new io.quarkus.agroal.runtime.AgroalRecorder()
                .agroalDataSourceSupplier("<default>", io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig);
        // The initRuntime synthetic bean step reads this key as AgroalDataSource's supplier, so
        // this step must run before that one.
        context.putValue("proxykey112", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
