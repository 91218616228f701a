/*
 * Message type with an int, a float, a list starting as ProtoListUtils.EMPTY_LIST and a string
 * starting empty; its default instance is registered when the class loads. dynamicMethod maps 1 to
 * 1, 3 to schema info from the default instance, 4 to a new instance, 5 to a ProtoBuilder, 6 to
 * the default instance, and anything else to null.
 */
package app.core;

public final class ProtoRecord extends GeneratedMessage {
    // Field names are read reflectively by the message schema.
    private static final ProtoRecord zbb = new ProtoRecord();
    private int zbd;
    private float zbg;
    private ProtoList zbe = ProtoListUtils.EMPTY_LIST;
    private String zbf = "";

    static {
        // Runs after zbb is assigned, because static initialisers run in source order.
        registerDefaultInstance(ProtoRecord.class, zbb);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(zbb, "", objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoBuilder(zbb);
            case 5:
                return zbb;
            default:
                return null;
        }
    }
}
