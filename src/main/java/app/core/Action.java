/*
 * Carries a single immutable int code chosen by whoever builds it.
 */
package app.core;

/** A request handed to the auto-record strategy when it starts (code 1: started from the float window's start key). */
public final class Action {
    public final int code;

    public Action(int code) {
        this.code = code;
    }
}
