/*
 * Two public mutable fields: tempo starts at 1.0 and sampleRate at 0 until a caller sets it.
 */
package app.core;

/** Time-stretch settings: the tempo ratio and the sample rate of the PCM. */
public final class MinMaxResult {
    public double tempo = 1.0d;
    public int sampleRate;
}
