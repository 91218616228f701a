/*
 * A builder over a ProtoMessage: clone goes to cloneBuilder, and getInstance returns the inherited
 * defaultInstance.
 */
package app.core;

public final class ProtoMessageBuilder extends MessageLiteBase implements MessageView {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final ProtoMessage getInstance() {
        return this.defaultInstance;
    }

    public ProtoMessageBuilder(ProtoMessage message) {
        super(message);
    }
}
