/*
 * A single accessor; implementers return their default ProtoMessage instance.
 */
package app.core;

/** Gives a message builder's default message. */
public interface MessageView {
    ProtoMessage getInstance();
}
