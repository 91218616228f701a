/*
 * Empty message type that declares no fields or methods.
 */
package app.core;

public final class FalconMessage {
}
