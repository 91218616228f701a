/*
 * Defines a message type whose single default instance is created and registered with the base
 * class when the class loads.
 */
package app.core;

public final class SettingsProto3 extends MessageBase {
    private static final SettingsProto3 DEFAULT_INSTANCE;

    private int flags;
    private ProtoList fieldList = ProtoListUtils.EMPTY_LIST;
    private SettingsDetail detail;
    private SettingsExtra extra;

    static {
        SettingsProto3 instance = new SettingsProto3();
        DEFAULT_INSTANCE = instance;
        registerDefault(SettingsProto3.class, instance);
    }

    // Answers the base class's requests by operation number.
    @Override
    public final Object dispatch(int operation, MessageBase message) {
        // Operation 1 returns the byte 1, operation 3 returns schema info listing SettingsEntry,
        // operation 4 returns a new instance, operation 5 returns a DerivedHolder over the
        // default, and operation 6 returns the default itself. Every other operation, including 2,
        // returns null.
        int opIndex = operation - 1;
        if (opIndex != 0) {
            if (opIndex != 2) {
                if (opIndex != 3) {
                    if (opIndex != 4) {
                        if (opIndex != 5) return null;
                        return DEFAULT_INSTANCE;
                    }
                    return new DerivedHolder(DEFAULT_INSTANCE);
                }
                return new SettingsProto3();
            }
            Object[] objects = new Object[]{"", "", SettingsEntry.class, "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
