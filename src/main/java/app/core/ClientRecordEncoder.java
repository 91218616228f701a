/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class ClientRecordEncoder {
    public static final ClientRecordEncoder INSTANCE = new ClientRecordEncoder();
}
