/*
 * Message type with a flags int, a visibility boolean, a ratio, a count and a nested StyleMessage,
 * built on ProtoMessageBase. Its dispatch answers the base class's numbered requests: a marker
 * byte, schema info, a new instance, a FormMessageBuilder or the shared default.
 */
package app.core;

public final class ProtoFormMessage extends ProtoMessageBase {
    private int flags;
    private boolean visible;
    private float ratio;
    private int count;
    private StyleMessage style;

    /**
     * One default per class; dispatch returns it and uses it as the prototype for schema info and
     * builders.
     */
    private static final ProtoFormMessage defaultInstance;

    static {
        defaultInstance = new ProtoFormMessage();
        ProtoMessageBase.registerDefaultInstance(ProtoFormMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, ProtoMessageBase partner) {
        // Index 2 builds the schema info, 3 a new instance, 4 a builder, 5 returns the default instance
        switch (method - 1) {
            case 0:
                // Request code 1 maps to case 0 and yields the byte 1.
                return (byte) 1;
            case 2:
                Object[] fields = {"", "", "", "", FormKind.VERIFIER, ""};
                ProtoFormMessage instance = defaultInstance;
                return new ProtoSchemaInfo(instance,
                        "",
                        fields);
            case 3:
                return new ProtoFormMessage();
            case 4:
                return new FormMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
        // Any other code, 2 included, falls through to null.
        return null;
    }
}
