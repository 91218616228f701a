/*
 * Builder over MessageLiteBase: the message goes to the base constructor, getInstance returns
 * defaultInstance, and clone delegates to cloneBuilder.
 */
package app.core;

public final class KeysetBuilder extends MessageLiteBase implements MessageView {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final ProtoMessage getInstance() {
        return this.defaultInstance;
    }

    public KeysetBuilder(ProtoMessage message) {
        super(message);
    }
}
