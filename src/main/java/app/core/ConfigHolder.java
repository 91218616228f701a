/*
 * A configuration source that holds one value, which may be left null.
 */
package app.core;

/** A configuration source holding one configuration value. */
public class ConfigHolder implements ConfigSource {
    public Object value;

    public ConfigHolder() {
    }

    public ConfigHolder(Object value) {
        this.value = value;
    }
}
