/*
 * Message type with four float fields and an int count. Its dispatch answers the message runtime
 * by request number: 1 returns byte 1, 2 returns null, 3 the schema info, 4 a new empty instance,
 * 5 a PointBuilder over the default instance, and 6 the shared default. Any other number returns
 * null.
 */
package app.core;

public final class ProtoConfig extends GeneratedMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private float x_;
    private float y_;
    private float width_;
    private float height_;
    private int count_;

    @Override
    public Object dispatch(int options, GeneratedMessage extensionSchema) {
        switch (options - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return new PointBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default instance is created and registered when the class loads, before dispatch can
        // hand it out.
        ProtoConfig defaultPSB = new ProtoConfig();
        DEFAULT_INSTANCE = defaultPSB;
        GeneratedMessage.registerDefaultInstance(ProtoConfig.class, defaultPSB);
    }
}
