/*
 * Starts the app with no extra properties and checks the List<DynamicConfigPropertyDef> bean from
 * the bean container: eleven definitions, each once, in a fixed order, along with the type and
 * default of the last definition and the requirements of the sixth.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.util.TypeLiteral;

import org.junit.jupiter.api.Test;

import io.apicurio.common.apps.config.DynamicConfigPropertyDef;
import io.quarkus.arc.Arc;

class DynamicPropertiesTest {

    @Test
    void containerGivesEachDefinitionOnceInTheOrderTheStepAddsThem() throws Exception {
        // An empty map, so every definition keeps the value the app gives it without overrides.
        Started app = new Started(Map.of());
        try {
            // The TypeLiteral keeps the generic type, so the lookup asks for the list of
            // definitions and not for any List.
            List<DynamicConfigPropertyDef> definitions = Arc.container()
                    .select(new TypeLiteral<List<DynamicConfigPropertyDef>>() {
                    }).get();
            assertEquals(List.of("app.authn.basic-auth-client-credentials.enabled", "registry.ui.features.readOnly",
                    "registry.rest.artifact.deletion.enabled", "registry.download.href.ttl",
                    "registry.auth.anonymous-read-access.enabled",
                    "registry.auth.authenticated-read-access.enabled", "registry.auth.owner-only-authorization",
                    "registry.auth.owner-only-authorization.limit-group-access", "registry.ccompat.use-canonical-hash",
                    "registry.ccompat.legacy-id-mode.enabled", "registry.ccompat.max-subjects"),
                    definitions.stream().map(DynamicConfigPropertyDef::getName).collect(Collectors.toList()));
            // Index 10 is the last name in the list above, registry.ccompat.max-subjects; its
            // default is the string "1000" while its type is Integer.
            DynamicConfigPropertyDef maxSubjects = definitions.get(10);
            assertEquals(Integer.class, maxSubjects.getType());
            assertEquals("1000", maxSubjects.getDefaultValue());
            // Index 5 is registry.auth.authenticated-read-access.enabled, and its requirements are
            // compared in order.
            assertArrayEquals(new String[] { "registry.auth.enabled=true", "registry.auth.role-based-authorization=true" },
                    definitions.get(5).getRequires());
        } finally {
            // Stopped in finally, so a failed assertion still stops this app before another test
            // starts its own.
            app.application.stop();
        }
    }
}
