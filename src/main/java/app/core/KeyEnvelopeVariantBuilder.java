/*
 * Builder over MessageLiteBase that passes its message to the base constructor, returns
 * defaultInstance from getInstance and clones through cloneBuilder.
 */
package app.core;

public final class KeyEnvelopeVariantBuilder extends MessageLiteBase implements MessageView {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final ProtoMessage getInstance() {
        return this.defaultInstance;
    }

    public KeyEnvelopeVariantBuilder(ProtoMessage message) {
        super(message);
    }
}
