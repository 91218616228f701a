/*
 * Empty final class; it has no state and no methods of its own.
 */
package app.core;

public final class RoseMessage {
}
