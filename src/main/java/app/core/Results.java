/*
 * Static-only helper whose createFailure wraps the given throwable in a new Failure on every call.
 */
package app.core;

/** Outcome helpers. */
public final class Results {
    private Results() {
    }

    public static Failure createFailure(Throwable throwable) {
        return new Failure(throwable);
    }
}
