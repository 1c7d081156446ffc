/*
 * Starts the app with no extra properties and reads /metrics. Asking for text/plain gives 200 and
 * Prometheus text with JVM memory and default data source meters; asking for JSON is refused with
 * 406.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MetricsTest {

    @Test
    void prometheusTextHoldsJvmAndDataSourceMetersAndOtherFormatsAreRefused() throws Exception {
        Started app = new Started(Map.of());
        try {
            HttpResponse<String> text = app.send(app.request("/metrics").header("Accept", "text/plain"));
            assertEquals(200, text.statusCode());
            assertTrue(text.body().contains("jvm_memory_used_bytes"), text.body());
            // The Agroal meter carries the tag datasource="default", written with the trailing
            // comma of this text format.
            assertTrue(text.body().contains("agroal_active_count{datasource=\"default\",}"), text.body());
            // Only the text format is served, so an application/json Accept header gets 406.
            assertEquals(406, app.send(app.request("/metrics").header("Accept", "application/json")).statusCode());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the app running.
            app.application.stop();
        }
    }
}
