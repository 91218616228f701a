package app.core;

/** A measured value that a MeasureContext may adjust. */
public interface Measurement {
}
