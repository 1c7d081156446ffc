/*
 * Startup task that registers the suppliers of the data source support and data source health
 * support synthetic beans through ArcRecorder.initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // Keyed by the identifiers of the synthetic beans, which take their instances from here.
        java.util.Map<String, java.util.function.Supplier<?>> beans = new java.util.HashMap<>();
        beans.put("DataSourceSupport", (java.util.function.Supplier<?>) context.getValue("proxykey90"));
        // Stored as a RuntimeValue and wrapped by createSupplier, while DataSourceSupport is
        // already a Supplier.
        beans.put("DataSourcesHealthSupport",
                recorder.createSupplier((io.quarkus.runtime.RuntimeValue<?>) context.getValue("proxykey44")));
        // Each map key must match a Bean identifier in Default_ComponentsProvider exactly, since
        // synthetic looks suppliers up by that string.
        recorder.initStaticSupplierBeans(beans);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
