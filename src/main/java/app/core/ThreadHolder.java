/*
 * ThreadSource whose getThread returns the Thread passed at construction, which never changes for
 * the object's life.
 */
package app.core;

public final class ThreadHolder extends ThreadSource {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override // app.core.ThreadSource
    public final Thread getThread() {
        return this.thread;
    }
}
