/*
 * Keeps two message references: the default instance, fixed at construction, and the instance
 * being built, which starts as that default. cloneBuilder copies a builder through Object.clone.
 */
package app.core;

/** Base of the protocol message builders: the default message and the message being built. */
public abstract class MessageLiteBase implements Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    protected MessageLiteBase(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    /** A builder of the same type holding the same message so far. */
    public MessageLiteBase cloneBuilder() {
        try {
            // Object.clone is shallow, so the copy shares both message references with this
            // builder rather than copying the messages.
            return (MessageLiteBase) super.clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so this branch is never reached.
            throw new AssertionError(e);
        }
    }
}
