/*
 * Declares an empty final class with no fields or methods.
 */
package app.core;

public final class PebbleMessage {
}
