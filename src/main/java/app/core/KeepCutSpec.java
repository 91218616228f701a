/*
 * Only passes the start and end milliseconds on to CutSpec.
 */
package app.core;

/** A cut that keeps only the selected range. */
public final class KeepCutSpec extends CutSpec {
    public KeepCutSpec(int startMs, int endMs) {
        super(startMs, endMs);
    }
}
