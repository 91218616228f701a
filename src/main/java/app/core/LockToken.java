package app.core;

/** An object to synchronize on. */
public final class LockToken {
}
