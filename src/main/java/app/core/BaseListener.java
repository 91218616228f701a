/*
 * Every method has an empty default, so implementers override only the events they care about; the
 * interface has no abstract method.
 */
package app.core;

/**
 * Listener with empty defaults, so implementers override only what they need: start, cancel,
 * complete and error events, the end of a scene transition, and a frame handed on after a delay.
 */
public interface BaseListener {
    default void onStart() {
    }

    default void onCancel() {
    }

    default void onComplete() {
    }

    default void onError(SceneTransition transition) {
    }

    default void dispatch(MediaSpec spec, GlFramebuffer frame, long delayMillis) {
    }
}
