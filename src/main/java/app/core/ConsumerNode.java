/*
 * A mutable holder with no behaviour; consumers is a set, so reading the same key twice records it
 * once.
 */
package app.core;

import java.util.HashSet;

/**
 * A modifier node that reads modifier locals: the element it wraps (listenable) and the local keys it
 * has read (consumers), so it can be invalidated when one of them changes.
 */
public class ConsumerNode {
    public Object listenable;
    public final HashSet<Object> consumers = new HashSet<>();
}
