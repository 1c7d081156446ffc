/*
 * Starts the program once with CORS allowed for a single origin, then checks three things in the
 * order @Order fixes: an unrouted path gets a plain HTML Not Found page, a CORS preflight is
 * answered only for the listed origin, and stopping the application closes the port and clears the
 * Arc bean container. All three tests share the static app, so the first must run before the
 * others and the last ends the program; running a later test alone fails on a null app.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import io.quarkus.arc.Arc;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest {

    /**
     * Static because JUnit creates a new test instance for every method; the first test sets it
     * and the later ones reuse it.
     */
    static Started app;

    @Test
    @Order(1)
    void unroutedPathGetsTheServletContainersNotFound() throws Exception {
        app = new Started(Map.of("quarkus.http.cors", "true", "quarkus.http.cors.origins", "http://allowed.example"));
        HttpResponse<String> response = app.get("/nothing");
        assertEquals(404, response.statusCode());
        assertEquals("<html><head><title>Error</title></head><body>Not Found</body></html>", response.body());
    }

    @Test
    @Order(2)
    void corsPreflightAnswersOnlyAllowedOrigins() throws Exception {
        // OPTIONS with Origin and Access-Control-Request-Method makes this a preflight; the
        // allowed origin is echoed back in the response.
        HttpResponse<String> allowed = app.send(app.request("/nothing").method("OPTIONS", java.net.http.HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://allowed.example").header("Access-Control-Request-Method", "GET"));
        assertEquals(200, allowed.statusCode());
        assertEquals(Optional.of("http://allowed.example"), allowed.headers().firstValue("Access-Control-Allow-Origin"));
        // An origin missing from quarkus.http.cors.origins is refused with 403 and gets no allow
        // header.
        HttpResponse<String> other = app.send(app.request("/nothing").method("OPTIONS", java.net.http.HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://other.example").header("Access-Control-Request-Method", "GET"));
        assertEquals(403, other.statusCode());
        assertFalse(other.headers().firstValue("Access-Control-Allow-Origin").isPresent());
    }

    @Test
    @Order(3)
    void stopClosesTheServerAndTheBeanContainer() {
        app.application.stop();
        // After stop nothing listens on the port, so the client fails to connect instead of
        // getting an error status.
        assertThrows(ConnectException.class, () -> app.get("/nothing"));
        assertNull(Arc.container());
    }
}
