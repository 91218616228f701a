package app.core;

/** A streaming digest with its running state. */
public interface Hasher {
    HasherState getState();
}
