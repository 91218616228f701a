package app.core;

/**
 * A handle that is released once its work is done (a condition that opens): release wakes any
 * thread waiting on it. id and flags identify the handle where one is made from numbers.
 */
public final class ResourceHandle {
    public final int id;
    public final int flags;
    private boolean released;

    public ResourceHandle() {
        this(0, 0);
    }

    public ResourceHandle(int id, int flags) {
        this.id = id;
        this.flags = flags;
    }

    public synchronized void release() {
        released = true;
        notifyAll();
    }
}
