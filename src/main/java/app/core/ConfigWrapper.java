package app.core;

/**
 * Holds a single Supplier2 reference; the field is public and final, set only by the constructor.
 */
public final class ConfigWrapper {
    public final Supplier2 config;

    public ConfigWrapper(Supplier2 config) {
        this.config = config;
    }
}
