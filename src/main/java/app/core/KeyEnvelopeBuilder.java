/*
 * Message builder over MessageLiteBase: the constructor hands the message to the base, getInstance
 * returns defaultInstance, and clone copies through cloneBuilder.
 */
package app.core;

public final class KeyEnvelopeBuilder extends MessageLiteBase implements MessageView {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final ProtoMessage getInstance() {
        return this.defaultInstance;
    }

    public KeyEnvelopeBuilder(ProtoMessage message) {
        super(message);
    }
}
