/*
 * Startup task that collects the suppliers of the synthetic beans created from runtime values and
 * registers them through ArcRecorder.initRuntimeSupplierBeans, the source that
 * Default_ComponentsProvider.synthetic reads by bean identifier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // Keyed by the identifiers of the synthetic beans, which take their instances from here.
        java.util.Map<String, java.util.function.Supplier<?>> beans = new java.util.HashMap<>();
        // This value is stored as a RuntimeValue, so createSupplier wraps it; the other four are
        // already Suppliers and go in as stored.
        beans.put("HttpBinderConfiguration",
                recorder.createSupplier((io.quarkus.runtime.RuntimeValue<?>) context.getValue("proxykey30")));
        beans.put("BasicAuthenticationMechanism", (java.util.function.Supplier<?>) context.getValue("proxykey11"));
        beans.put("FormAuthenticationMechanism", (java.util.function.Supplier<?>) context.getValue("proxykey12"));
        // Written by the Agroal data source step, which must therefore run before this one.
        beans.put("AgroalDataSource", (java.util.function.Supplier<?>) context.getValue("proxykey112"));
        // The key here must equal the identifier of the DynamicConfigPropertyDefs bean, since
        // synthetic looks the supplier up by that string.
        beans.put("DynamicConfigPropertyDefs", (java.util.function.Supplier<?>) context.getValue("proxykey121"));
        // Registration happens only once the map is complete; a bean with one of these identifiers
        // created before this call finds no supplier.
        recorder.initRuntimeSupplierBeans(beans);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
