/*
 * Offers one shared instance through INSTANCE, with no state or methods.
 */
package app.core;

public final class EventRecordEncoder {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();
}
