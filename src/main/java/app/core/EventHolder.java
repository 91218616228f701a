/*
 * A mutable holder whose handle field is null until something assigns it.
 */
package app.core;

/** Holds the handle an event result is reported for. */
public final class EventHolder {
    public Handle handle;
}
