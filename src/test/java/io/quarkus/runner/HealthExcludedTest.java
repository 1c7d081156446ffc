/*
 * Starts the app with quarkus.datasource.health-exclude set to true. It checks that readiness
 * answers 200 with status UP, and that the database connections check is still listed as UP but
 * has no data entry.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Map;

import javax.json.JsonObject;

import org.junit.jupiter.api.Test;

class HealthExcludedTest {

    @Test
    void excludedDataSourceLeavesReadinessUp() throws Exception {
        // The same data source that makes readiness DOWN in HealthTest is excluded here.
        Started app = new Started(Map.of("quarkus.datasource.health-exclude", "true"));
        try {
            JsonObject health = app.json("/health/ready", 200);
            assertEquals("UP", health.getString("status"));
            // The check stays, but checks no data source.
            JsonObject check = Started.check(health, "Database connections health check");
            assertEquals("UP", check.getString("status"));
            assertFalse(check.containsKey("data"), check.toString());
        } finally {
            // Stopped in finally, so the app is stopped even when an assertion fails.
            app.application.stop();
        }
    }
}
