/*
 * Sets two system properties, runs Config.readConfig and checks that the static config roots hold
 * values from application.properties, from system properties and from @ConfigItem defaults,
 * including Optional items that either get a default or stay empty.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void rootsAreFilledFromTheConfiguration() {
        System.setProperty("quarkus.http.port", "8123");
        System.setProperty("quarkus.datasource.health-exclude", "true");
        // The properties must be in place before this call, which fills the static fields.
        Config.readConfig();
        // application.properties
        assertTrue(Config.HttpBuildTimeConfig.auth.form.enabled);
        assertFalse(Config.HttpBuildTimeConfig.auth.proactive);
        assertEquals("/", Config.HttpBuildTimeConfig.nonApplicationRootPath);
        assertEquals(Optional.of("mssql"), Config.DataSourcesBuildTimeConfig.defaultDataSource.dbKind);
        // system properties
        assertEquals(8123, Config.HttpConfiguration_2.port);
        assertTrue(Config.DataSourcesBuildTimeConfig.defaultDataSource.healthExclude);
        // @ConfigItem defaults, Optional ones included
        assertEquals(Duration.ofMinutes(30), Config.HttpBuildTimeConfig.auth.form.timeout);
        assertEquals(Optional.of("/index.html"), Config.HttpBuildTimeConfig.auth.form.landingPage);
        assertEquals("0.0.0.0", Config.HttpConfiguration_2.host);
        // This item has no default, so it stays empty.
        assertTrue(Config.ShutdownConfig.timeout.isEmpty());
    }
}
