/*
 * Describes eleven configuration properties and passes the list to the dynamic properties
 * recorder, storing the result under "proxykey121" in the startup context. Each property has a
 * name, string default, description, label and value type, and five of them also have prerequisite
 * settings. Value types are loaded by class name through the current thread's context class
 * loader. Any loading failure, like any other throwable in the step, leaves through rethrow
 * unwrapped. The list keeps the order in which the definitions are added below.
 */
package io.quarkus.deployment.steps;

import apicurio.common.app.components.config.index.DynamicPropertiesInfoRecorder;

import io.apicurio.common.apps.config.DynamicConfigPropertyDef;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ConfigIndexProcessor$syntheticBean1199771296 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigIndexProcessor.syntheticBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            // The recorder only sees the definitions when initializePropertiesInfo runs at the
            // end, so a new entry has to be added to the list before that call.
            DynamicPropertiesInfoRecorder recorder = new DynamicPropertiesInfoRecorder();
            // The initial capacity of 11 matches the eleven definitions added below, so the list
            // never grows.
            List<DynamicConfigPropertyDef> properties = new ArrayList<>(11);

            // Each definition follows the same pattern of create, set fields, then add, and one
            // that is never added is left out of what the recorder receives.
            DynamicConfigPropertyDef basicAuth = new DynamicConfigPropertyDef();
            // Defaults are stored as text whatever the declared type; here "false" goes with a
            // Boolean property.
            basicAuth.setDefaultValue("false");
            basicAuth.setName("app.authn.basic-auth-client-credentials.enabled");
            basicAuth.setDescription("When selected, users are permitted to authenticate using HTTP basic authentication (in addition to OAuth).");
            basicAuth.setLabel("HTTP basic authentication");
            // With initialize set to true, Class.forName loads and initializes the type through
            // the context class loader; if it cannot be found, the ClassNotFoundException is
            // caught below and rethrown unchecked.
            basicAuth.setType(Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            // Prerequisites are written as "property=value" strings; this entry names one,
            // app.authn.enabled=true.
            basicAuth.setRequires(new String[] {"app.authn.enabled=true"});
            properties.add(basicAuth);

            DynamicConfigPropertyDef uiReadOnly = new DynamicConfigPropertyDef();
            uiReadOnly.setDefaultValue("false");
            uiReadOnly.setName("registry.ui.features.readOnly");
            uiReadOnly.setDescription("When selected, the Service Registry web console is set to read-only, preventing create, read, update, or delete operations.");
            uiReadOnly.setLabel("UI read-only mode");
            uiReadOnly.setType(Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            // No setRequires call here, so this definition carries no prerequisites; the same
            // holds for artifactDeletion, downloadTtl, canonicalHash, legacyIdMode and
            // maxSubjects.
            properties.add(uiReadOnly);

            DynamicConfigPropertyDef artifactDeletion = new DynamicConfigPropertyDef();
            artifactDeletion.setDefaultValue("false");
            artifactDeletion.setName("registry.rest.artifact.deletion.enabled");
            artifactDeletion.setDescription("When selected, users are permitted to delete artifact versions.");
            artifactDeletion.setLabel("Delete artifact version");
            artifactDeletion.setType(Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            properties.add(artifactDeletion);

            DynamicConfigPropertyDef downloadTtl = new DynamicConfigPropertyDef();
            // Default "30" with type Long; the description reads it as a number of seconds.
            downloadTtl.setDefaultValue("30");
            downloadTtl.setName("registry.download.href.ttl");
            downloadTtl.setDescription("The number of seconds that a generated link to a .zip download file is active before expiring.");
            downloadTtl.setLabel("Download link expiry");
            // The only entry typed Long; all others are Boolean except maxSubjects, which is
            // Integer.
            downloadTtl.setType(Class.forName("java.lang.Long", true, Thread.currentThread().getContextClassLoader()));
            properties.add(downloadTtl);

            DynamicConfigPropertyDef anonymousRead = new DynamicConfigPropertyDef();
            anonymousRead.setDefaultValue("false");
            anonymousRead.setName("registry.auth.anonymous-read-access.enabled");
            anonymousRead.setDescription("When selected, requests from anonymous users (requests without any credentials) are granted read-only access.");
            anonymousRead.setLabel("Anonymous read access");
            anonymousRead.setType(Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            anonymousRead.setRequires(new String[] {"registry.auth.enabled=true"});
            properties.add(anonymousRead);

            DynamicConfigPropertyDef authenticatedRead = new DynamicConfigPropertyDef();
            authenticatedRead.setDefaultValue("false");
            authenticatedRead.setName("registry.auth.authenticated-read-access.enabled");
            authenticatedRead.setDescription("When selected, requests from any authenticated user are granted at least read-only access.");
            authenticatedRead.setLabel("Authenticated read access");
            authenticatedRead.setType(Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            // When an entry has several prerequisites they go in one array; this one lists two.
            authenticatedRead.setRequires(new String[] {"registry.auth.enabled=true", "registry.auth.role-based-authorization=true"});
            properties.add(authenticatedRead);

            DynamicConfigPropertyDef ownerOnly = new DynamicConfigPropertyDef();
            ownerOnly.setDefaultValue("false");
            ownerOnly.setName("registry.auth.owner-only-authorization");
            ownerOnly.setDescription("When selected, Service Registry allows only the artifact owner (creator) to modify an artifact.");
            ownerOnly.setLabel("Artifact owner-only authorization");
            ownerOnly.setType(Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            ownerOnly.setRequires(new String[] {"registry.auth.enabled=true"});
            properties.add(ownerOnly);

            DynamicConfigPropertyDef groupOwnerOnly = new DynamicConfigPropertyDef();
            groupOwnerOnly.setDefaultValue("false");
            groupOwnerOnly.setName("registry.auth.owner-only-authorization.limit-group-access");
            groupOwnerOnly.setDescription("When selected, Service Registry allows only the artifact group owner (creator) to modify an artifact group.");
            groupOwnerOnly.setLabel("Artifact group owner-only authorization");
            groupOwnerOnly.setType(Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            // This prerequisite names another entry in the same list,
            // registry.auth.owner-only-authorization, so the two definitions are linked by name
            // and renaming one means updating the other.
            groupOwnerOnly.setRequires(new String[] {"registry.auth.enabled=true", "registry.auth.owner-only-authorization=true"});
            properties.add(groupOwnerOnly);

            DynamicConfigPropertyDef canonicalHash = new DynamicConfigPropertyDef();
            canonicalHash.setDefaultValue("false");
            canonicalHash.setName("registry.ccompat.use-canonical-hash");
            canonicalHash.setDescription("When selected, the Schema Registy compatibility API uses the canonical hash instead of the regular hash of the content.");
            canonicalHash.setLabel("Canonical hash mode (compatibility API)");
            canonicalHash.setType(Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            properties.add(canonicalHash);

            DynamicConfigPropertyDef legacyIdMode = new DynamicConfigPropertyDef();
            legacyIdMode.setDefaultValue("false");
            legacyIdMode.setName("registry.ccompat.legacy-id-mode.enabled");
            legacyIdMode.setDescription("When selected, the Schema Registry compatibility API uses global ID instead of content ID for artifact identifiers.");
            legacyIdMode.setLabel("Legacy ID mode (compatibility API)");
            legacyIdMode.setType(Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            properties.add(legacyIdMode);

            DynamicConfigPropertyDef maxSubjects = new DynamicConfigPropertyDef();
            // Default "1000" pairs with the Integer type set below.
            maxSubjects.setDefaultValue("1000");
            maxSubjects.setName("registry.ccompat.max-subjects");
            maxSubjects.setDescription("Determines the maximum number of Subjects that will be returned by the ccompat API (for the '/subjects' endpoint).");
            maxSubjects.setLabel("Maximum number of Subjects returned (compatibility API)");
            maxSubjects.setType(Class.forName("java.lang.Integer", true, Thread.currentThread().getContextClassLoader()));
            properties.add(maxSubjects);

            // Called once, after all eleven definitions are in the list, in the order they were
            // added.
            Object result = recorder.initializePropertiesInfo(properties);
            // Published in the shared context under this key; any reader has to use the same key.
            context.putValue("proxykey121", result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] result = new Object[0];
        return result;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed while
        // the original throwable, checked or not, propagates unchanged; no value is ever returned,
        // and writing "throw rethrow(...)" only satisfies flow analysis.
        throw (T) thrown;
    }

}
