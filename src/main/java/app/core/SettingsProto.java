package app.core;

import com.ab.main.ui.module.set.activity.SetActivity;

/**
 * Protobuf message.
 */
public final class SettingsProto extends GeneratedMessage {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int bitField0;
    private int count;
    private String label = "";
    private ProtoList payload = ProtoListUtils.EMPTY_LIST;

    /**
     * Parse serialized bytes into a message.
     * @param data the serialized bytes.
     * @param extensionRegistry the extension registry.
     * @return the parsed message.
     */
    public static SettingsProto parseFrom(byte[] data, ExtensionRegistry extensionRegistry) {
        return (SettingsProto) GeneratedMessage.parseFromBytes(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SetActivity.class});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Label text.
     * @return the label.
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * Count value.
     * @return the count.
     */
    public int getCount() {
        return this.count;
    }

    /**
     * Payload list.
     * @return the payload list.
     */
    public ProtoList getPayload() {
        return this.payload;
    }

    static {
        GeneratedMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }
}
