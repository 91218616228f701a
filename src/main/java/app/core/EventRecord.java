package app.core;

/** A logged event record of the transport report; EventRecordImpl is its value class. */
public abstract class EventRecord {
}
