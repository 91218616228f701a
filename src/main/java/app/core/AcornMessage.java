/*
 * Declares an empty final class with no fields or behavior of its own.
 */
package app.core;

public final class AcornMessage {
}
