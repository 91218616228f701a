/*
 * A type that declares no fields or behaviour of its own.
 */
package app.core;

public final class DellMessage {
}
