/*
 * Subclasses implement dispatch; value and lock are shared between the posting thread and the
 * delivering one.
 */
package app.core;

/**
 * A value posted from any thread and delivered later on the main thread ({@link ExecRunnable} kind 21 takes the
 * pending value under lock, leaves SENTINEL in its place and dispatches it).
 */
public abstract class PostedValue {
    /**
     * A distinct identity object, so no posted value, null included, can be mistaken for the empty
     * slot.
     */
    public static final Object SENTINEL = new Object();
    public final Object lock = new Object();
    public Object value = SENTINEL;

    public abstract void dispatch(Object value);
}
