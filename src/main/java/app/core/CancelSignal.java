/*
 * Gives one no-argument action thirteen names. Each default forwards to the next until handleClick
 * loops back to invoke.
 */
package app.core;

/**
 * A no-argument callback (a cancel check, a factory, a task body). Implementers name their one action
 * differently; the names call each other in a ring, so calling any of them runs the one that is overridden.
 */
public interface CancelSignal {
    /**
     * An implementer must override at least one method in the ring; if none is overridden, a call
     * recurses until StackOverflowError.
     */
    default Object invoke() {
        return run();
    }

    default Object run() {
        return call();
    }

    default Object call() {
        return create();
    }

    default Object create() {
        return get();
    }

    default Object get() {
        return provide();
    }

    default Object provide() {
        return resolve();
    }

    default Object resolve() {
        return execute();
    }

    default Object execute() {
        return convert();
    }

    default Object convert() {
        return invokeSuspend();
    }

    default Object invokeSuspend() {
        return check();
    }

    default Object check() {
        return isCancelled();
    }

    default Object isCancelled() {
        return handleClick();
    }

    /**
     * With run overridden, for example, calling get walks provide through handleClick, then
     * invoke, and reaches run.
     */
    default Object handleClick() {
        return invoke();
    }

    /**
     * cancel and destroy both run the action and discard its result.
     */
    default void cancel() {
        invoke();
    }

    default void destroy() {
        invoke();
    }
}
