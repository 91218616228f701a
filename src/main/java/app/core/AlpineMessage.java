/*
 * Empty type with no fields or methods, so it carries no data.
 */
package app.core;

public final class AlpineMessage {
}
