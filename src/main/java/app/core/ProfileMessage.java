/*
 * A message with a label, a type and two repeated lists. Its default instance is registered when
 * the class loads. dynamicMethod answers metadata, instance and builder requests. Unlike the other
 * messages, it keeps a memoized initialization byte that code 1 returns and the default branch
 * rewrites.
 */
package app.core;

/**
 * Protobuf-style message.
 */
public final class ProfileMessage
        extends GeneratedMessage {
    public ProfileMessage() {
        // items and extras start as the same shared empty list, and the label starts as "".
        items = ProtoListUtils.EMPTY_LIST;
        extras = items;
        label = "";
        // 2 marks the initialization state as not yet memoized, as opposed to 0 or 1.
        memoizedIsInitialized = 2;
    }

    private int bitField;

    private String label;

    private ProtoList items;

    private ProfileType type;

    private ProtoList extras;

    private static final ProfileMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;

    static {
        ProfileMessage defaultInstance = new ProfileMessage();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProfileMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        switch (methodToInvoke - 1) {
            case 0: {
                // Returns the stored byte, which may still be 2 if nothing has set it.
                byte isInitialized = memoizedIsInitialized;

                return isInitialized;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        ""
                };

                String info = "";

                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new ProfileMessage();
            }
            case 4: {
                ProfileBuilder builder = new ProfileBuilder(DEFAULT_INSTANCE);

                return builder;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Code 2 has no case of its own, so it lands here along with out-of-range codes. A
            // null arg stores 0 and a non-null arg stores 1, and the result is always null.
            default: {
                if (arg == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }

                return null;
            }
        }
    }
}
