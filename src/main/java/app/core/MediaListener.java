package app.core;

/** Told about the tracks and samples a MediaLoader produces. */
public interface MediaListener {
}
