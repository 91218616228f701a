/*
 * An empty type with no fields or behaviour of its own.
 */
package app.core;

public final class PrismMessage {
}
