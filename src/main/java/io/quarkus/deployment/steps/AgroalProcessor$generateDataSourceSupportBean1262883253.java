/*
 * Builds a DataSourceSupport holding one entry, the default data source of kind "mssql" with the
 * SQL Server JDBC driver, passes it to the Agroal recorder and stores what comes back under
 * "proxykey90" in the startup context. The flags leave SSL support enabled and set
 * mpMetricsPresent.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder();
        io.quarkus.agroal.runtime.DataSourceSupport support = new io.quarkus.agroal.runtime.DataSourceSupport();
        support.disableSslSupport = false;
        support.mpMetricsPresent = true;
        java.util.Map<String, io.quarkus.agroal.runtime.DataSourceSupport.Entry> entries = new java.util.HashMap<>();
        io.quarkus.agroal.runtime.DataSourceSupport.Entry entry = new io.quarkus.agroal.runtime.DataSourceSupport.Entry();
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "mssql";
        entry.resolvedDriverClass = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
        entry.isDefault = true;
        // The map key repeats the entry's dataSourceName, so a lookup by name finds the single
        // default entry.
        entries.put("<default>", entry);
        support.entries = entries;
        Object result = recorder.dataSourceSupportSupplier(support);
        context.putValue("proxykey90", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

}
