package app.core;



import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
public final class KeyEnvelope extends ProtoMessage {
    private static final KeyEnvelope DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private KeyParams params_;
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        KeyEnvelope codegenJob = new KeyEnvelope();
        DEFAULT_INSTANCE = codegenJob;
        ProtoMessage.registerDefaultInstance(KeyEnvelope.class, codegenJob);
    }

    public static KeyEnvelopeBuilder newBuilder() {
        return (KeyEnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setParams(KeyEnvelope codegenJob, KeyParams systemProviders) {
        codegenJob.getClass();
        systemProviders.getClass();
        codegenJob.params_ = systemProviders;
    }

    public static void setKeyValue(KeyEnvelope instance, ByteString value) {
        instance.getClass();
        instance.keyValue_ = value;
    }

    public static void clearVersion(KeyEnvelope keyEnvelope) {
        keyEnvelope.version_ = 0;
    }

    public static KeyEnvelope parseFrom(ByteString value, ExtensionRegistryLite registry) throws MessageParseException {
        return (KeyEnvelope) ProtoMessage.parseMessage(DEFAULT_INSTANCE, value, registry);
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final KeyParams getParams() {
        KeyParams systemProviders = this.params_;
        return systemProviders == null ? KeyParams.getDefaultInstance() : systemProviders;
    }

    @Override
    public final Object dispatch(int method) {
        switch (PathUtils.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"version_", "params_", "keyValue_"};
                KeyEnvelope keyEnvelope = DEFAULT_INSTANCE;
                return new RawMessageInfo(keyEnvelope, "", objArr);
            case 3:
                return new KeyEnvelope();
            case 4:
                return new KeyEnvelopeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser systemProviders = PARSER;
                if (systemProviders == null) {
                    synchronized (KeyEnvelope.class) {
                        systemProviders = PARSER;
                        if (systemProviders == null) {
                            systemProviders = new ParserImpl();
                            PARSER = systemProviders;
                        }
                    }
                }
                return systemProviders;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
