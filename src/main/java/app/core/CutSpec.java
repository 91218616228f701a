/*
 * CutCoroutine reads both bounds as milliseconds and passes them to FFmpeg in seconds.
 */
package app.core;

/** The selected range of a cut in milliseconds; subclasses say whether it is kept or removed. */
public abstract class CutSpec {
    public final int startMs;
    public final int endMs;

    protected CutSpec(int startMs, int endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
