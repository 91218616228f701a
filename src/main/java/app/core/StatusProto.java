/*
 * Message type holding flags, a status int, a ratio and two strings that start empty, which
 * answers the generated-message framework through performOperation. A default instance is
 * registered when the class loads.
 */
package app.core;

public final class StatusProto extends GeneratedMessage {
    private static final StatusProto DEFAULT_INSTANCE;
    private int flags;
    private int status;
    private float ratio;
    private String label = "";
    private String description = "";

    @Override
    public final Object performOperation(int operation, GeneratedMessage message) {
        // Operation codes are offset by one.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            // Operation 3 returns schema info, 4 a new message, 5 a builder over the default and 6
            // the default itself; operation 2 and unlisted codes give null.
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new StatusProto();
            case 4:
                return new StatusProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        StatusProto defaultInstance = new StatusProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(StatusProto.class, defaultInstance);
    }
}
