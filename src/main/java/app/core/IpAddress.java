/*
 * Formats a byte value as dotted-decimal IPv4 text.
 */
package app.core;

public final class IpAddress extends ByteArrayValue {
    @Override
    public final String toString() {
        return Integer.toString(bytes[0] & 0xFF) + "."
                + Integer.toString(bytes[1] & 0xFF) + "."
                + Integer.toString(bytes[2] & 0xFF) + "."
                + Integer.toString(bytes[3] & 0xFF);
    }

    public IpAddress(byte[] bytes) {
        super(bytes);
    }
}
