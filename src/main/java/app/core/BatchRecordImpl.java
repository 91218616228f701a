/*
 * Concrete subclass of BatchRecord that has no members of its own.
 */
package app.core;

public final class BatchRecordImpl extends BatchRecord {
}
