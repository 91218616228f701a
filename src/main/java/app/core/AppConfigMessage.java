/*
 * A message type whose fields are all private and set only by its builder and the shared message
 * machinery. The class keeps one default instance, registered with GeneratedMessage when the class
 * loads. Every request for metadata, a new instance, a builder or the default instance goes
 * through dynamicMethod, which selects the action from an integer code.
 */
package app.core;

/**
 * Protobuf-style message.
 */
public final class AppConfigMessage extends GeneratedMessage {
    /**
     * Holds presence flags for the optional fields below.
     */
    private int bitField;

    private PrimaryConfig primaryConfig;

    private TertiaryConfig tertiaryConfig;

    private SecondaryConfig secondaryConfig;

    private QuaternaryConfig quaternaryConfig;

    private static final AppConfigMessage DEFAULT_INSTANCE;
    private boolean enabled;

    private ExtraConfig extraConfig;

    private MetaConfig metaConfig;

    private TrailingConfig trailingConfig;

    static {
        // The default instance is built once and then registered, so lookups by class type return
        // this same object.
        AppConfigMessage defaultInstance = new AppConfigMessage();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(AppConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        // The code is shifted down by one, so code 1 selects case 0 and code 6 selects case 5;
        // codes outside 1..6 reach default and return null.
        switch (methodToInvoke - 1) {
            case 0: {
                // The result is always 1, meaning the message is always reported as initialized.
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
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                String info = "";

                // The field table and the info string are passed together with the default
                // instance, which serves as the prototype.
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new AppConfigMessage();
            }
            case 4: {
                // The builder starts from the shared default instance.
                AppConfigBuilder builder = new AppConfigBuilder(DEFAULT_INSTANCE);

                return builder;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
