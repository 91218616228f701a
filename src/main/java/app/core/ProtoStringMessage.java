/*
 * Message type with a label string and a flags int on ProtoMessageBase. dispatch maps request
 * codes to a marker byte, schema info, a new instance, a StringMessageBuilder or the shared
 * default registered in the static block.
 */
package app.core;

public final class ProtoStringMessage extends ProtoMessageBase {
    private String label = "";
    private int flags;

    private static final ProtoStringMessage defaultInstance;

    static {
        defaultInstance = new ProtoStringMessage();
        // Registration happens once, when the class is initialised, keyed by this class.
        ProtoMessageBase.registerDefaultInstance(ProtoStringMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, ProtoMessageBase partner) {
        // Index 2 builds the schema info, 3 a new instance, 4 a builder, 5 returns the default instance
        switch (method - 1) {
            case 0:
                // Code 1 returns the byte 1.
                return (byte) 1;
            case 2:
                Object[] fields = {"", ""};
                ProtoStringMessage instance = defaultInstance;
                return new ProtoSchemaInfo(instance, "", fields);
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new StringMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
        // Codes without a case, such as 2, return null.
        return null;
    }
}
