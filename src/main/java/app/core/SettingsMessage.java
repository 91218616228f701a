/*
 * A message holding a label and an options field. Its default instance is registered when the
 * class loads, and dynamicMethod answers metadata, instance and builder requests.
 */
package app.core;

/**
 * Protobuf-style message.
 */
public final class SettingsMessage extends GeneratedMessage {
    private int bitField;

    /**
     * The label starts as "" rather than null.
     */
    private String label = "";

    private SettingsOptions options;

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        // Code n selects case n-1; codes outside 1..6 return null.
        switch (methodToInvoke - 1) {
            case 0: {
                // The result is always 1, so the message is always reported as initialized.
                byte isInitialized = 1;

                return isInitialized;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                    "",
                    "",
                    ""
                };
                String info = "";

                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                // The builder returned here is a PointBuilder over the shared default instance.
                PointBuilder builder = new PointBuilder(DEFAULT_INSTANCE);

                return builder;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }
}
