/*
 * Provides one shared encoder instance through INSTANCE; it holds no state.
 */
package app.core;

public final class ConnectionRecordEncoder {
    public static final ConnectionRecordEncoder INSTANCE = new ConnectionRecordEncoder();
}
