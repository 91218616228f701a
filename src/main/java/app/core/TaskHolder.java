/*
 * An immutable pair of a kind number and a target object.
 */
package app.core;

/** Holds a target object for a listener role chosen by kind. */
public final class TaskHolder {
    public final int kind;
    public final Object target;

    public TaskHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
