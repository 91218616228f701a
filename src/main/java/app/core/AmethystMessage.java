/*
 * Empty type with no fields or methods, so it holds no data.
 */
package app.core;

public final class AmethystMessage {
}
