package app.core;

/** The client part of a transport log record; ClientRecordImpl is its value class. */
public abstract class ClientRecord {
}
