/*
 * A final concrete subclass of EventRecord that adds no fields or methods.
 */
package app.core;

public final class EventRecordImpl extends EventRecord {
}
