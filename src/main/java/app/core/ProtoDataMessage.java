/*
 * Message class with a string name, a double ratio defaulting to 1.0 and a list of items, whose
 * shared default instance is registered with GeneratedMessage at class load. dispatchMessage
 * answers numbered requests. Request 1 returns 1, request 3 returns message info, 4 returns a new
 * instance, 5 returns a SimpleHolder wrapping the default, 6 returns the default itself, and every
 * other request returns null.
 */
package app.core;

public final class ProtoDataMessage extends GeneratedMessage {
    private static final ProtoDataMessage defaultInstance;
    private int flags;
    private String name_ = "";
    private double ratio_ = 1.0d;
    private ProtoList items_ = ProtoListUtils.EMPTY_LIST;

    static {
        ProtoDataMessage defaultInstance2 = new ProtoDataMessage();
        defaultInstance = defaultInstance2;
        // The registration lets the default instance be found by class as soon as the class is
        // initialized.
        GeneratedMessage.registerDefaultInstance(ProtoDataMessage.class, defaultInstance2);
    }

    @Override
    public final Object dispatchMessage(int i, GeneratedMessage generatedMessage) {
        // Request codes start at 1, so subtracting 1 maps request 1 to case 0.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new SimpleHolder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
