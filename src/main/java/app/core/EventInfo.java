package app.core;

/** Details of an event a visitor is built for; the visitor keeps nothing from it. */
public final class EventInfo {
}
