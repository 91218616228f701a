package app.core;

/** Extra data that comes with a remote text event. */
public final class EventExtras {
}
