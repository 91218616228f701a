/*
 * A message type whose ˊ method switches on a numeric selector. Depending on the selector it
 * returns the cached initialization flag, records that flag, or builds schema info, a new
 * instance, a builder or the shared default instance.
 */
package app.core;

public final class PbMessage extends m11 {
    private static final PbMessage DEFAULT_INSTANCE = new PbMessage();
    private int bitField0_;
    private float floatValue_;
    private int intValue_;
    private byte memoizedIsInitialized = 2;

    @Override
    public final Object ˊ(int method, m11 message) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
            default:
                // Selector 2 and any unknown selector store 1 when a message is passed and 0 when
                // it is null, then return null.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PbMessage();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        m11.registerDefaultInstance(PbMessage.class, DEFAULT_INSTANCE);
    }
}
