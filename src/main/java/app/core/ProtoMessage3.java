/*
 * Message type with no fields of its own beyond its unknown-field list. A static block builds the
 * one shared default instance and registers it under this class before dynamicMethod can return
 * it.
 */
package app.core;

public final class ProtoMessage3 extends GeneratedMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private ProtoList unknownFields;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        GeneratedMessage.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    public ProtoMessage3() {
        ProtoList protoList = ProtoListUtils.EMPTY_LIST;
        this.unknownFields = protoList;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Dispatch on i: 1 gives byte 1, 3 gives message info over the default instance, 4 a new
        // instance, 5 a holder of the default, and 6 the default itself. 2 and any other value
        // give null.
        int index = i - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SimpleHolder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage3();
            }
            Object[] arr = {"", ProtoElement.class};
            ProtoMessage3 protoMessage3 = DEFAULT_INSTANCE;
            return new RawMessageInfo(protoMessage3, "", arr);
        }
        return (byte) 1;
    }
}
