/*
 * Declaration order matches the int codes PriorityTable maps back to these values.
 */
package app.core;

/** How urgently a log event is sent. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
