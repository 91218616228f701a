/*
 * Pairs a field name with a property map and compares and hashes by both. of gives a descriptor
 * with no properties, and builder starts a ServiceRegistry2 for a field name.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    public final Map properties;

    public FieldDescriptor(String str, Map properties) {
        this.name = str;
        // The map is kept as passed, so changing it later changes equality and hash.
        this.properties = properties;
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof FieldDescriptor) {
            return this.name.equals(((FieldDescriptor) o).name) && this.properties.equals(((FieldDescriptor) o).properties);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public static ServiceRegistry2 builder(String fieldName) {
        return new ServiceRegistry2(16, fieldName);
    }
}
