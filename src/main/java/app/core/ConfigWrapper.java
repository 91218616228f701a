package app.core;

/**
 * Holds a model class and the Supplier2 of its manager; the fields are public and final, set only by
 * the constructor.
 */
public final class ConfigWrapper {
    public final Class modelClass;
    public final Supplier2 config;

    public ConfigWrapper(Class modelClass, Supplier2 config) {
        this.modelClass = modelClass;
        this.config = config;
    }
}
