/*
 * An empty type that holds no fields and declares no methods.
 */
package app.core;

public final class PoplarMessage {
}
