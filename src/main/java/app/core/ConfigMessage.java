/*
 * Message type with three fields. Its single default instance is created and registered with
 * GeneratedMessage when the class loads, and dispatch serves numbered requests against it.
 */
package app.core;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int flags_;
    private float value_;
    private float strength_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessage genericInstance) {
        // i is 1-based: 1 gives byte 1, 3 message info, 4 a new instance, 5 a builder on the
        // default and 6 the default itself; 2 and any other value give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
