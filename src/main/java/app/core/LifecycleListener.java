/*
 * A callback interface whose three methods default to doing nothing, so implementers override only
 * the events they need.
 */
package app.core;

public interface LifecycleListener {

    default void onEvent(GlFramebuffer event) {
    }

    default void onStart() {
    }

    default void onStop() {
    }
}
