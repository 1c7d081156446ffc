/*
 * Mutable holder with no constructor logic or checks; every field starts null and changes only
 * through its setter, so a reader must cope with whatever a caller left unset.
 */
package io.apicurio.common.apps.config;

/**
 * The definition of one dynamic configuration property: its name, how it is shown (label and
 * description), the type its value parses as, its default value as text, and the requirements
 * ("name=value") that must all hold for it to apply.
 */
public class DynamicConfigPropertyDef {

    private String name;
    private String label;
    private String description;
    /**
     * Nothing here ties defaultValue to this type; the default stays text exactly as given to
     * setDefaultValue.
     */
    private Class<?> type;
    private String defaultValue;
    /**
     * Stored as the caller's own array and returned as that same array, so changing an element
     * through either side changes this definition.
     */
    private String[] requires;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Class<?> getType() {
        return type;
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String[] getRequires() {
        return requires;
    }

    /**
     * An array of "name=value" requirements; null and an empty array are both accepted and left as
     * given.
     */
    public void setRequires(String[] requires) {
        this.requires = requires;
    }

}
