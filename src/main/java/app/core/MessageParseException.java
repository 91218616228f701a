/*
 * A checked IOException subtype for bad protocol message input. invalidWireType builds the
 * fixed-text instance for a tag whose wire type is invalid.
 */
package app.core;

import java.io.IOException;

/** Malformed protocol message data. */
public class MessageParseException extends IOException {
    public MessageParseException(String message) {
        super(message);
    }

    public static MessageParseException invalidWireType() {
        return new MessageParseException("Protocol message tag had invalid wire type.");
    }
}
