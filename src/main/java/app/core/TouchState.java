/*
 * Holds one public float, changed in place so that a listener lambda can share it.
 */
package app.core;

/** A mutable float shared with a touch listener (the raw x or y where a drag started). */
public final class TouchState {
    public float value;
}
