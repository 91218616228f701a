/*
 * Exposes one shared INSTANCE; the class declares no other members.
 */
package app.core;

public final class RequestRecordEncoder {
    public static final RequestRecordEncoder INSTANCE = new RequestRecordEncoder();
}
