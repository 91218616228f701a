/*
 * Declares an empty final message type with no fields or methods.
 */
package app.core;

public final class MarbleMessage {
}
