/*
 * Message type with one list field that starts as the shared empty list. Its dispatch uses the
 * same request numbering: 1 returns byte 1, 2 null, 3 schema info that references ProtoPoint, 4 a
 * new instance, 5 a SettingsBuilder over the default, and 6 the shared default created and
 * registered at class load. Other numbers return null.
 */
package app.core;

public final class ProtoSettings extends GeneratedMessage {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private ProtoList items_ = ProtoListUtils.EMPTY_LIST;

    static {
        ProtoSettings defaultPSB = new ProtoSettings();
        DEFAULT_INSTANCE = defaultPSB;
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, defaultPSB);
    }

    @Override
    public Object dispatch(int options, GeneratedMessage extensionSchema) {
        switch (options - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoPoint.class});
            case 3:
                return new ProtoSettings();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
