package app.core;

/** Marks an encoder/decoder component. */
public interface Codec {
}
