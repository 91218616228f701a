/*
 * Marks a registered handler by a kind number fixed at construction.
 */
package app.core;

/** The handler registered for a component type in a value registry, told apart by kind. */
public final class Step {
    public final int kind;

    public Step(int kind) {
        this.kind = kind;
    }
}
