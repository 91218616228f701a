package app.core;

/** A log request record of the transport report; RequestRecordImpl is its value class. */
public abstract class RequestRecord {
}
