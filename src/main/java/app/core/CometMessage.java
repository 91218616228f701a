/*
 * A message type with no fields or behavior of its own.
 */
package app.core;

public final class CometMessage {
}
