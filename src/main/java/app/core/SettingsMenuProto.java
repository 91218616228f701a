/*
 * Protobuf message type with a bit field, a list payload and a string label, all empty by default.
 * A single shared default instance is registered when the class loads, and dispatch answers the
 * runtime's numbered requests about it.
 */
package app.core;

/**
 * Protobuf message.
 */
public final class SettingsMenuProto extends GeneratedMessage {
    private static final SettingsMenuProto DEFAULT_INSTANCE = new SettingsMenuProto();
    private int bitField0;
    private ProtoList payload = ProtoListUtils.EMPTY_LIST;
    private String label = "";

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMenuProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage arg) {
        // The selector is shifted down by one: 1 gives the byte 1, 3 the message info, 4 a new
        // instance, 5 a builder, 6 the default; 2 and others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                    new Object[]{"", "", SettingsMenuItem.class, ""});
            case 3:
                return new SettingsMenuProto();
            case 4:
                return new SettingsMenuProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
