package app.core;

/** The network connection part of a transport log record; ConnectionRecordImpl is its value class. */
public abstract class ConnectionRecord {
}
