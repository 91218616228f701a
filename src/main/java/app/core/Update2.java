/*
 * Immutable pair set once in the constructor; both fields are final, so a sent update cannot
 * change after it is handed over.
 */
package app.core;

/** A coded update sent to a controller's callback: a code and its value. */
public final class Update2 {
    public final int code;
    public final Object value;

    public Update2(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
