/*
 * Message type with two float fields whose shared default instance is registered when the class
 * loads. dynamicMethod answers by number: 1 gives 1, 3 schema info built from the default
 * instance, 4 a new instance, 5 a PointBuilder, 6 the default instance, and anything else null.
 */
package app.core;

public final class ProtoPoint extends GeneratedMessage {
    // Field names are read reflectively by the message schema.
    private static final ProtoPoint zbb = new ProtoPoint();
    private float zbd;
    private float zbe;

    static {
        // Runs after zbb is assigned, because static initialisers run in source order.
        registerDefaultInstance(ProtoPoint.class, zbb);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return new RawMessageInfo(zbb, "", objects);
            case 3:
                return new ProtoPoint();
            case 4:
                return new PointBuilder(zbb);
            case 5:
                return zbb;
            default:
                return null;
        }
    }
}
