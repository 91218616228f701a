/*
 * A Codec that rejects every type: supportsType is false for all classes, so createMessage is not
 * meant to be reached and throws IllegalStateException if it is.
 */
package app.core;

/** The fallback message-info factory of the lite protobuf runtime: it supports no message type. */
public final class ThreadPool implements Codec {
    public final int kind;

    public ThreadPool(int kind) {
        this.kind = kind;
    }

    public boolean supportsType(Class type) {
        return false;
    }

    public RawMessageInfo createMessage(Class type) {
        throw new IllegalStateException("This should never be called.");
    }
}
