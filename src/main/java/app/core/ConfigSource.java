package app.core;

/** Supplies the configuration a media loader is created with. */
public interface ConfigSource {
}
