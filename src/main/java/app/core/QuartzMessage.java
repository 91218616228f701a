/*
 * A type with no fields, methods or state.
 */
package app.core;

public final class QuartzMessage {
}
