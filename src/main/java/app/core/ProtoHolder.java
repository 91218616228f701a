/*
 * A mutable array field, null until assigned, that sets the order of sources.
 */
package app.core;

/** The message info sources to ask in order. */
public final class ProtoHolder {
    public ProtoInfo[] factories;
}
