/*
 * Wraps one final boolean so it can be passed where an object is expected.
 */
package app.core;

/** A yes/no outcome handed on to a listener (TransformingCallback's variant 0 wraps the Boolean it gets). */
public final class BooleanResult {
    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }
}
