/*
 * Status message registered with its default instance on class load. dynamicMethod dispatches on i
 * - 1 like the other messages here, and status() exposes state_ as a byte.
 */
package app.core;

public final class StatusMessage extends GeneratedMessage {
    private static final StatusMessage defaultInstance = new StatusMessage();
    /**
     * Starts at -1, so a fresh or default message reports status -1.
     */
    private int state_ = -1;
    private int version_;
    public int code;
    public String message;
    public int id;

    static {
        GeneratedMessage.registerDefaultInstance(StatusMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage other) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new StatusMessage();
            case 4:
                return new SimpleHolder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    /** The download status this message reports (FileDownloader status byte). */
    public byte status() {
        // The narrowing cast keeps the low 8 bits; for example, -1 stays -1 and 200 becomes -56.
        return (byte) state_;
    }
}
