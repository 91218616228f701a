package app.core;

/** Told when the state it watches is reset. */
public interface ResetListener {
    void onReset();
}
