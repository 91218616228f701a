/*
 * Declares a generated message type whose shared default instance is registered when the class
 * loads, and answers the runtime's requests through dynamicMethod.
 */
package app.core;

import java.util.List;

public final class ProtoMessage extends GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    private int bits;
    private ConfigData config;
    private float ratio;
    private String label = "";
    private MediaSourceBuilder items = EmptyImmutableArray.EMPTY;
    private boolean enabled = true;
    private int version;
    private ExtraData extra;
    /**
     * Starts at 2 and is overwritten only by the default branch of dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;
    private List unknownFields = EmptyImmutableArray.EMPTY;
    private FieldData headField;
    private FieldData tailField;
    private FieldData leftField;
    private FieldData rightField;

    static {
        registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // The argument is shifted down by one: i of 1 reads the memo, 3 gives the message layout,
        // 4 a new message, 5 a builder and 6 the default instance; 2 and any other value reach the
        // default branch.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ItemData.class, ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null argument stores 0 and anything else stores 1.
                memoizedIsInitialized = generatedMessage == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

}
