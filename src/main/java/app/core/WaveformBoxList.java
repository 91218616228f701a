/*
 * Wraps the parts array as passed, without copying it.
 */
package app.core;

/** A projection mesh: the parts one mesh atom decodes to. */
public final class WaveformBoxList {
    public final WaveformBox[] boxes;

    public WaveformBoxList(WaveformBox[] boxes) {
        this.boxes = boxes;
    }
}
