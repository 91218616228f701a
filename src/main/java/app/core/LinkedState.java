/*
 * Holds the three parts in final fields set once. The order can be walked from head through each
 * element's entry in the map until tail is reached.
 */
package app.core;

/**
 * An immutable insertion-ordered set: the first and last elements and a map from each element to its
 * (previous, next) pair.
 */
public final class LinkedState extends LinkedStateBase {
    public final Object head;
    public final Object tail;
    public final PersistentHashMap map;

    public LinkedState(Object head, Object tail, PersistentHashMap map) {
        this.head = head;
        this.tail = tail;
        this.map = map;
    }
}
