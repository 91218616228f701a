package app.core;

/** Holds the processors of a pipeline ({@link TaggedWrapper} kind 14 creates an empty one). */
public final class ProcessorHolder {
}
