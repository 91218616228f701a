/*
 * Message type registered with its default instance on class load, whose dynamicMethod dispatches
 * on i - 1 much as the other generated messages here do.
 */
package app.core;

public final class ConfigMessage2 extends GeneratedMessage {
    private static final ConfigMessage2 defaultInstance = new ConfigMessage2();
    private ConfigHeader header_;
    private int quality_;
    private int version_;
    private String label_ = "";
    /**
     * Every new instance, the default included, starts with flags_ at 93 rather than 0.
     */
    private int flags_ = 93;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage other) {
        switch (i - 1) {
            case 0:
                // Always reports 1, and the default branch returns null without touching any
                // state.
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new SimpleHolder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
