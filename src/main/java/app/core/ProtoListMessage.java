/*
 * Message type holding one list field, entries, on ProtoMessageBase. Its dispatch maps request
 * codes to a marker byte, schema info naming ListEntryMessage, a new instance, a SettingsBuilder
 * or the shared default.
 */
package app.core;

public final class ProtoListMessage extends ProtoMessageBase {
    private ProtoList entries;

    private static final ProtoListMessage defaultInstance;

    static {
        defaultInstance = new ProtoListMessage();
        ProtoMessageBase.registerDefaultInstance(ProtoListMessage.class, defaultInstance);
    }

    public ProtoListMessage() {
        super();
        // Each new instance starts with the shared ProtoListUtils.EMPTY list, so entries is never
        // null after construction.
        ProtoList protoList = ProtoListUtils.EMPTY;

        entries = protoList;
    }

    @Override
    public final Object dispatch(int method, ProtoMessageBase partner) {
        // Index 2 builds the schema info, 3 a new instance, 4 a builder, 5 returns the default instance
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ListEntryMessage.class sits beside the field string in the schema info for the
                // list field.
                Object[] fields = {"", ListEntryMessage.class};
                ProtoListMessage instance = defaultInstance;
                return new ProtoSchemaInfo(instance, "", fields);
            case 3:
                return new ProtoListMessage();
            case 4:
                // Code 5 (case 4) gives a SettingsBuilder seeded with the default instance.
                return new SettingsBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
        // Unlisted codes, such as 2, return null.
        return null;
    }
}
