/*
 * Message type holding flags, network and display configs and two themes, which answers the
 * generated-message framework through performOperation. A default instance is created and
 * registered when the class loads.
 */
package app.core;

public final class SettingsProto2 extends GeneratedMessage {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    private int flags;
    private NetworkConfigProto networkConfig;
    private DisplayConfigProto displayConfig;
    private ThemeProto primaryTheme;
    private ThemeProto accentTheme;

    @Override
    public final Object performOperation(int operation, GeneratedMessage message) {
        // Operation codes are offset by one.
        switch (operation - 1) {
            // Operation 1 returns byte 1, 3 returns schema info, 4 a new empty message, 5 a
            // builder over the default instance and 6 the default itself.
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsProto2();
            case 4:
                Object builder = new SettingsProto2Builder(DEFAULT_INSTANCE);
                return builder;
            case 5:
                return DEFAULT_INSTANCE;
            // Operation 2 and any code above 6 yield null.
            default:
                return null;
        }
    }

    static {
        SettingsProto2 defaultInstance = new SettingsProto2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(SettingsProto2.class, defaultInstance);
    }
}
