/*
 * Starts one app for the class with two stub users, then posts form and Basic credentials to
 * /j_security_check. It checks the redirect targets and credential cookie of form login, the 401
 * challenge for a wrong Basic password, and the status the servlet container gives once
 * authentication has passed.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoginTest {

    static Started app;

    @BeforeAll
    static void start() throws Exception {
        // The tests use these as user:password pairs: alice with wonder and bob with builder.
        app = new Started(Map.of("stub.security.users", "alice:wonder, bob:builder"));
    }

    @AfterAll
    static void stop() {
        app.application.stop();
    }

    HttpResponse<String> form(String user, String password) throws Exception {
        // User and password go into the body without URL encoding, so they must not contain & or
        // =.
        return app.send(app.request("/j_security_check").header("Content-Type", "application/x-www-form-urlencoded")
                .POST(BodyPublishers.ofString("j_username=" + user + "&j_password=" + password)));
    }

    HttpResponse<String> basic(String credentials) throws Exception {
        return app.send(app.request("/j_security_check").POST(BodyPublishers.noBody())
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes())));
    }

    @Test
    void formLoginRedirectsToTheLandingPageWithTheCredentialCookie() throws Exception {
        HttpResponse<String> response = form("bob", "builder");
        // Success and failure are both 302, and only Location tells them apart: index.html for
        // success and error.html for failure.
        assertEquals(302, response.statusCode());
        assertTrue(response.headers().firstValue("Location").orElseThrow().endsWith("/index.html"));
        assertTrue(response.headers().firstValue("Set-Cookie").orElseThrow().startsWith("quarkus-credential="));
        // Bob with alice's password must fail.
        HttpResponse<String> wrong = form("bob", "wonder");
        assertEquals(302, wrong.statusCode());
        assertTrue(wrong.headers().firstValue("Location").orElseThrow().endsWith("/error.html"));
    }

    @Test
    void basicCredentialsAreChecked() throws Exception {
        HttpResponse<String> wrong = basic("alice:builder");
        assertEquals(401, wrong.statusCode());
        // A wrong Basic password gets 401 with the challenge scheme basic.
        assertEquals(Optional.of("basic"), wrong.headers().firstValue("WWW-Authenticate"));
        // Past authentication the servlet container answers: it serves no POST there.
        assertEquals(405, basic("alice:wonder").statusCode());
    }
}
