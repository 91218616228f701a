package app.core;

/** Role tag of a multi-role helper that also supplies calendar styles; it adds no methods. */
public interface CalendarStyleSource {
}
