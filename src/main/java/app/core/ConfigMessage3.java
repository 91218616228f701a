/*
 * A protobuf lite message with three fields: version (1), params (2) and keyValue (3). Static
 * setters write fields directly, getters supply defaults, and dynamicMethod answers the runtime's
 * requests by index: field layout, new instances, builders, the shared default instance and a
 * parser created lazily. The default instance is registered with LiteMessage when the class loads,
 * before newBuilder or parseFrom can use it.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class ConfigMessage3 extends LiteMessage {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private ConfigParams params_;
    /**
     * Starts as the empty ByteString, so a new message never returns null from getKeyValue.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        ConfigMessage3 defaultInstance = new ConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
    }

    public static void clearVersion(ConfigMessage3 message) {
        message.version_ = 0;
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeyValue(ConfigMessage3 message, LiteralMessage value) {
        message.keyValue_ = value;
    }

    public static void setParams(ConfigMessage3 message, ConfigParams value) {
        // getClass() throws NullPointerException on null, so a null params is rejected before the
        // field is written.
        value.getClass();
        message.params_ = value;
    }

    public static CloneableMessage newBuilder() {
        return (CloneableMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage3 parseFrom(ByteString data, ExtensionTable registry) throws MessageParseException {
        return (ConfigMessage3) LiteMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public final ConfigParams getParams() {
        ConfigParams value = this.params_;
        // An unset params reads as the ConfigParams default instance instead of null.
        return value == null ? ConfigParams.getDefaultInstance() : value;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (PathUtils.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in field-number order for the runtime's layout info.
                Object[] objectArray = new Object[]{"version_", "params_", "keyValue_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new CloneableMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // sees a complete parser, and the lock ensures only one DefaultParser is created.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Indices outside 0 to 6 are unsupported.
                throw new UnsupportedOperationException();
        }
    }
}
