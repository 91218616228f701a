/*
 * Holds a protobuf-style AES-EAX key message with a version, parameters and raw key bytes.
 * parseFrom decodes Tink's AesEaxKey and copies its fields in through the static setters, and
 * getParams substitutes default parameters when none were set. The generated-message runtime
 * reaches construction, the default instance, builders and the shared parser through
 * dynamicMethod, which dispatches on an index from PathUtils.methodIndex.
 */
package app.core;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyEnvelope extends GeneratedMessage {
    private static final KeyEnvelope DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private KeyParams params_;
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        // The single default instance is registered so the message runtime can find it by class;
        // newBuilder and dynamicMethod both start from it.
        KeyEnvelope codegenJob = new KeyEnvelope();
        DEFAULT_INSTANCE = codegenJob;
        GeneratedMessage.registerDefaultInstance(KeyEnvelope.class, codegenJob);
    }

    public static SimpleHolder newBuilder() {
        return (SimpleHolder) DEFAULT_INSTANCE.dynamicMethod(5, null);
    }

    /**
     * Calling getClass() on each argument throws NullPointerException for null, so neither the
     * message nor the parameters can be null when stored.
     */
    public static void setParams(KeyEnvelope codegenJob, KeyParams systemProviders) {
        codegenJob.getClass();
        systemProviders.getClass();
        codegenJob.params_ = systemProviders;
    }

    /**
     * Only the message is null-checked here; the byte string is stored as given.
     */
    public static void setKeyValue(KeyEnvelope instance, ByteString value) {
        instance.getClass();
        instance.keyValue_ = value;
    }

    public static void clearVersion(KeyEnvelope keyEnvelope) {
        keyEnvelope.version_ = 0;
    }

    public static KeyEnvelope parseFrom(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // The wire format is Tink's AesEaxKey (version 1, params 2 with the IV size, key value 3).
        AesEaxKey key = AesEaxKey.parseFrom(value, registry);
        KeyEnvelope keyEnvelope = new KeyEnvelope();
        keyEnvelope.version_ = key.getVersion();
        setParams(keyEnvelope, new KeyParams(key.getParams().getIvSize()));
        setKeyValue(keyEnvelope, key.getKeyValue());
        return keyEnvelope;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    /**
     * params_ stays null until set, and callers then get KeyParams.getDefaultInstance() instead.
     */
    public final KeyParams getParams() {
        KeyParams systemProviders = this.params_;
        return systemProviders == null ? KeyParams.getDefaultInstance() : systemProviders;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg) {
        switch (PathUtils.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are listed in field-number order: version 1, params 2, key value 3.
                Object[] objArr = {"version_", "params_", "keyValue_"};
                KeyEnvelope keyEnvelope = DEFAULT_INSTANCE;
                return new RawMessageInfo(keyEnvelope, "", objArr);
            case 3:
                return new KeyEnvelope();
            case 4:
                return new SimpleHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock keeps two threads from each creating a parser.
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
                // Any index outside 0 to 6 is unsupported.
                throw new UnsupportedOperationException();
        }
    }
}
