package app.core;

/** Receives the result of a finished call. */
public interface ResultListener {
    void onResult(CallResult result);
}
