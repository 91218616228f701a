/*
 * Concrete subclass of RequestRecord that adds no fields or methods.
 */
package app.core;

public final class RequestRecordImpl extends RequestRecord {
}
