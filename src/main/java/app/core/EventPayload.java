package app.core;

/** A log event handed to sinks and encoded into the report payload. */
public abstract class EventPayload {
}
