/*
 * Wraps the dynamic property definitions in a Supplier whose get returns the captured list itself,
 * so every call hands out that same list object.
 */
package apicurio.common.app.components.config.index;

import io.apicurio.common.apps.config.DynamicConfigPropertyDef;
import io.quarkus.runtime.annotations.Recorder;

import java.util.List;
import java.util.function.Supplier;

/**
 * Hands the dynamic configuration property definitions on as a Supplier, the form in which the
 * bean container takes a synthetic bean's instance.
 */
@Recorder
public class DynamicPropertiesInfoRecorder {

    /**
     * No copy is made: a change to the list after this call shows in every later get, and a null
     * list comes back as null.
     */
    public Supplier<List<DynamicConfigPropertyDef>> initializePropertiesInfo(List<DynamicConfigPropertyDef> properties) {
        return new Supplier<List<DynamicConfigPropertyDef>>() {
            @Override
            public List<DynamicConfigPropertyDef> get() {
                return properties;
            }
        };
    }

}
