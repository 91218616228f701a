/*
 * A singly linked waiter entry: each node holds one thread and reaches the next waiter through
 * next, both volatile so other threads see updates.
 */
package app.core;

/**
 * A thread waiting on a {@link Mp4Result}: the waiter list's node that {@link CoverImageUtil}'s
 * atomic helpers link (writeRef) and hand a thread (setLockOwner).
 */
public final class Node3 {
    public volatile Thread thread;
    public volatile Node3 next;
}
