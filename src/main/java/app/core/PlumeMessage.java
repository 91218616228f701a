/*
 * An empty type: it has no fields, constructor arguments or methods.
 */
package app.core;

public final class PlumeMessage {
}
