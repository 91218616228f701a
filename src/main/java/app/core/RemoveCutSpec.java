/*
 * startMs and endMs are passed to CutSpec and only durationMs is kept here; none of the three
 * values is checked.
 */
package app.core;

/** A cut that removes the selected range and joins what is left; durationMs is the whole source's length. */
public final class RemoveCutSpec extends CutSpec {
    public final int durationMs;

    public RemoveCutSpec(int startMs, int endMs, int durationMs) {
        super(startMs, endMs);
        this.durationMs = durationMs;
    }
}
