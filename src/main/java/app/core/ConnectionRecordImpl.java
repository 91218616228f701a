/*
 * The concrete value class of a connection record, with no fields of its own.
 */
package app.core;

public final class ConnectionRecordImpl extends ConnectionRecord {
}
