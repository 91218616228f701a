package app.core;

/** A batch of log records of the transport report; BatchRecordImpl is its value class. */
public abstract class BatchRecord {
}
