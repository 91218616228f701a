/*
 * The queue is final and built over a 16-slot starting array.
 */
package app.core;

/** Node tree host; invalidation tasks wait in {@code pendingInvalidations} until it runs them. */
public class OwnerImpl implements Owner {
    public final NodeList pendingInvalidations = new NodeList(new Object[16]);
}
