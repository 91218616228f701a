package app.core;

/** The outcome of a finished call, handed to a result callback. */
public interface CallResult {
}
