/*
 * Reads protobuf fields that a message does not recognise into an UnknownFieldStore, keyed by each
 * field's tag. parseField splits the current tag into field number and wire type, reads the value
 * with the reader, and recurses for groups. getUnknownFields gives a message its own store before
 * anything is written to it, and markImmutable freezes that store afterwards.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class UnknownFieldParser {
    public static UnknownFieldStore getUnknownFields(Object message) {
        LiteMessage liteMessage = (LiteMessage) message;
        UnknownFieldStore data = liteMessage.unknownFields;
        // EMPTY is shared, so a message still holding it gets a new store of its own before any
        // field is added.
        if (data == UnknownFieldStore.EMPTY) {
            data = UnknownFieldStore.newInstance();
            liteMessage.unknownFields = data;
        }
        return data;
    }

    public static void markImmutable(Object message) {
        ((LiteMessage) message).unknownFields.mutable = false;
    }

    // Reads the field at the reader's current tag into the store; returns false on an end-group tag.
    public static boolean parseField(Object unknownField, ArgumentList reader) {
        try {
            int tag = reader.tag;
            // A tag is the field number shifted left by 3, with the wire type in the low 3 bits.
            // For example, tag 26 gives field number 3 and wire type 2.
            int number = tag >>> 3;
            int wireType = tag & 7;
            BufferIterator input = (BufferIterator) reader.input;
            if (wireType == 0) {
                reader.requireWireType(0);
                ((UnknownFieldStore) unknownField).storeField(number << 3, Long.valueOf(input.readTimestamp()));
                return true;
            }
            if (wireType == 1) {
                reader.requireWireType(1);
                ((UnknownFieldStore) unknownField).storeField((number << 3) | 1, input.getLong());
                return true;
            } else if (wireType == 2) {
                ByteString bytes = reader.readBytes();
                ((UnknownFieldStore) unknownField).storeField((number << 3) | 2, bytes);
                return true;
            } else if (wireType == 3) {
                // Group start: nested fields are read into their own store until an end-group tag
                // makes the recursive call return false, or until getFieldNumber returns
                // Integer.MAX_VALUE. For field 3, the closing tag must be 28.
                int endGroupTag = (number << 3) | 4;
                UnknownFieldStore group = UnknownFieldStore.newInstance();
                int fieldNumber = reader.getFieldNumber();
                while (fieldNumber != Integer.MAX_VALUE && parseField(group, reader)) {
                    fieldNumber = reader.getFieldNumber();
                }
                if (endGroupTag != reader.tag) {
                    throw new MessageParseException("Protocol message end-group tag did not match expected tag.");
                }
                // The group store is frozen before it is stored in the outer one.
                group.mutable = false;
                ((UnknownFieldStore) unknownField).storeField((number << 3) | 3, group);
                return true;
            } else if (wireType == 4) {
                // End-group tag: returning false tells the enclosing group loop to stop.
                return false;
            } else if (wireType == 5) {
                reader.requireWireType(5);
                ((UnknownFieldStore) unknownField).storeField((number << 3) | 5, Integer.valueOf(input.getLength()));
                return true;
            } else {
                throw MessageParseException.invalidWireType();
            }
        } catch (Throwable th) {
            // Rethrows any Throwable without wrapping it, including checked exceptions, because
            // parseField declares none.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to the type parameter T is unchecked, so a checked exception passes out without
        // being declared.
        throw (T) t;
    }

}
