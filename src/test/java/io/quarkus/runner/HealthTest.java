/*
 * Starts one app with no extra properties for the whole class and stops it after all tests. While
 * the data source cannot connect, liveness stays UP, readiness and the combined endpoint answer
 * 503 with the database check DOWN, and the other health groups stay UP.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import javax.json.JsonObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HealthTest {

    static Started app;

    @BeforeAll
    static void start() throws Exception {
        app = new Started(Map.of());
    }

    @AfterAll
    static void stop() {
        app.application.stop();
    }

    @Test
    void readinessIsDownWhileTheDataSourceCannotConnect() throws Exception {
        // Liveness is unaffected by the data source and answers 200 UP.
        assertEquals("UP", app.json("/health/live", 200).getString("status"));
        for (String path : new String[] { "/health/ready", "/health" }) {
            JsonObject health = app.json(path, 503);
            assertEquals("DOWN", health.getString("status"));
            JsonObject check = Started.check(health, "Database connections health check");
            assertEquals("DOWN", check.getString("status"));
            // The check's data holds one entry per data source; the default one is keyed
            // <default>, and its text names the failed TCP/IP connection.
            assertTrue(check.getJsonObject("data").getString("<default>").contains("TCP/IP connection"), check.toString());
        }
        for (String path : new String[] { "/health/well", "/health/started", "/health/group" }) {
            // None of these three paths includes the database check, so they answer 200 UP while
            // readiness is down.
            assertEquals("UP", app.json(path, 200).getString("status"));
        }
    }
}
