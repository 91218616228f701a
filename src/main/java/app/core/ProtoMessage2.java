/*
 * A lite message type whose dynamicMethod answers framework requests selected by an integer code.
 * It can return a flag, schema info, a new instance, a builder or the shared default instance.
 */
package app.core;

public final class ProtoMessage2 extends LiteMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private ProtoList unknownFields;
    
    public ProtoMessage2() {
        // Each new instance starts with the shared empty list as its unknown fields.
        this.unknownFields = ProtoArrayList.EMPTY;
    }
    
    static {
        // The default instance is created and registered once, during class initialization, so it
        // exists before any dynamicMethod case returns it.
        LiteMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE = new ProtoMessage2());
    }
    
    @Override
    public final Object dynamicMethod(final int n, final LiteMessage message) {
        // Cases run on n - 1, so n = 1 gives (byte) 1 and n = 6 gives the default instance. n = 2
        // and codes outside 1 and 3 to 6 give null.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageSchemaInfo(ProtoMessage2.DEFAULT_INSTANCE, "", new Object[] { "", EntryMessage.class });
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 4: {
                return new ProtoMessage2Builder(ProtoMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
