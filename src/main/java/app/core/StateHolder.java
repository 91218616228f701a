/*
 * Keeps one plain mutable value behind a getter and setter, together with a session state that
 * starts at UNSET until replaced.
 */
package app.core;

/** A holder of one value (read with getValue) and of lazily made session state. */
public class StateHolder {
    public Object value;
    public SessionState state = SessionState.UNSET;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
