package app.core;

/** Running state of a hasher: bytes fed so far. */
public final class HasherState {
    public long length;
}
