/*
 * A protobuf-lite style message whose generated behavior is reached through dynamicMethod by
 * operation number, with one shared default instance registered when the class loads.
 */
package app.core;

import okio.ByteString;

public final class LiteMessage extends LiteMessageBase {
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    // field names are resolved reflectively through the message info
    private int zbd;
    private int zbf;
    private int zbg;
    private DetailMessage zbj;
    private SettingsMessage zbl;
    private InfoMessage zbm;
    /**
     * Starts at 2 and is overwritten with 0 or 1 by the dynamicMethod branch that records
     * initialization.
     */
    private byte memoizedIsInitialized = 2;
    private ByteString zbe = ByteString.EMPTY;
    private String zbh = "";
    /**
     * All three list fields start out sharing the same empty list instance.
     */
    private ProtoList zbi = ArrayProtoList.EMPTY;
    private ProtoList zbk = zbi;
    private ProtoList zbn = zbk;

    static {
        LiteMessageBase.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase arg) {
        // After one is subtracted, 0 returns the memoized flag, 2 the message info, 3 a new
        // instance, 4 a builder and 5 the default instance; any other value stores whether arg was
        // non-null and returns null.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return LiteMessage.DEFAULT_INSTANCE;
                    }
                    return new LiteMessageBuilder(LiteMessage.DEFAULT_INSTANCE);
                }
                return new LiteMessage();
            }
            Object[] objects = {"", "", "", "", EntryMessage.class, "", "", ItemMessage.class, "", "", "",
                    RecordMessage.class, "", ""};
            LiteMessage defaultInstance = LiteMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }
}
