/*
 * Runs the program in-process and gives tests small HTTP helpers. The constructor writes system
 * properties before ApplicationImpl starts, and it writes the caller's settings last, so they
 * override the port and datasource URL set just before. Every request goes through one HTTP/1.1
 * client that never follows redirects, so a test sees a redirect status itself. json and check
 * turn a response into a JSON object and pick one named entry from its checks array.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.StringReader;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonObject;

import io.quarkus.runtime.Application;

/**
 * The program, started through ApplicationImpl on a free port with the given settings. The
 * settings are read once per JVM, so each test class that starts it runs in a JVM of its own.
 */
class Started {

    final Application application;
    final int port;
    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
            .followRedirects(HttpClient.Redirect.NEVER).build();

    Started(Map<String, String> settings) throws IOException {
        port = freePort();
        System.setProperty("quarkus.http.port", String.valueOf(port));
        // A port that nothing listens on: no SQL Server answers, whatever runs on this machine.
        System.setProperty("quarkus.datasource.jdbc.url",
                "jdbc:sqlserver://localhost:" + freePort() + ";encrypt=false;loginTimeout=2");
        settings.forEach(System::setProperty);
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    /**
     * Port 0 lets the operating system choose an unused port, and the socket is closed on return
     * so the server can bind that port.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
    }

    HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException {
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    HttpResponse<String> get(String path) throws IOException, InterruptedException {
        return send(request(path));
    }

    JsonObject json(String path, int status) throws IOException, InterruptedException {
        HttpResponse<String> response = get(path);
        // The body is used as the assertion message, so a wrong status shows what the server sent.
        assertEquals(status, response.statusCode(), response.body());
        // readObject throws if the body is not a single JSON object.
        return Json.createReader(new StringReader(response.body())).readObject();
    }

    /**
     * Returns the first entry of the checks array whose name matches. orElseThrow raises
     * NoSuchElementException when no entry matches, and getString throws on an entry that has no
     * name.
     */
    static JsonObject check(JsonObject health, String name) {
        return health.getJsonArray("checks").stream().map(JsonObject.class::cast)
                .filter(check -> check.getString("name").equals(name)).findFirst().orElseThrow();
    }
}
