/*
 * Empty final class; it declares no state and no behaviour.
 */
package app.core;

public final class RushMessage {
}
