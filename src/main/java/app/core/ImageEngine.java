package app.core;

/** The image loader shared by composed images. */
public interface ImageEngine {
}
