/*
 * Lets one implementation serve callers that expect invoke, call or apply, because both defaults
 * delegate to invoke.
 */
package app.core;

/** A one-argument callback that returns a result; call and apply are the same as invoke. */
public interface Action2<P, R> {
    R invoke(P arg);

    default R call(P arg) {
        return invoke(arg);
    }

    default R apply(P arg) {
        return invoke(arg);
    }
}
