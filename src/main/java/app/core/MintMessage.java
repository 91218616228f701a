/*
 * Declares an empty final message type that holds no state and has no behaviour.
 */
package app.core;

public final class MintMessage {
}
