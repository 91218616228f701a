/*
 * Empty type with no fields or methods; its instances carry nothing.
 */
package app.core;

public final class AmberMessage {
}
