package app.core;

/** Marks a helper that also serves as a text direction algorithm. */
public interface DirectionAlgorithm {
}
