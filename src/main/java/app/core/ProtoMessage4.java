/*
 * A generated message class with five fields and a default instance that is registered when the
 * class loads. dynamicMethod is the single entry point through which the message runtime asks for
 * schema data, new instances, builders and the shared default.
 */
package app.core;

public final class ProtoMessage4 extends GeneratedMessage {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField0;
    private int sizeValue;
    private int flags;
    private int count;
    private String text = "";

    static {
        ProtoMessage4 instance = new ProtoMessage4();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage4.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage obj) {
        // Request codes are shifted down by one. 1 returns byte 1, 3 returns the message info, 4 a
        // new instance, 5 a builder bound to the default, and 6 the default itself; any other code
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.SIZE_VERIFIER, "", EnumVerifiers.FLAGS_VERIFIER, "", ""});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
