/*
 * An empty marker type with no fields or methods.
 */
package app.core;

public final class EchoMessage {
}
