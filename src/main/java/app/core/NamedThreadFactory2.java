/*
 * Makes threads that all carry the name given at construction. kind is stored, but newThread never
 * reads it, and threads are returned unstarted.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

/** Gives every thread it makes the same name. */
public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;
    public final String name;

    public NamedThreadFactory2(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
