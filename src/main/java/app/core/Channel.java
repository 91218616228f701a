/*
 * Subclasses supply receiveImpl; when it returns the suspension marker, the given continuation is
 * resumed later with the element.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** A buffered channel whose receive may suspend: receiveImpl returns the element or COROUTINE_SUSPENDED. */
public abstract class Channel {
    public abstract Object receiveImpl(Object waiter, int segmentIndex, long index, Continuation continuation);
}
