/*
 * An empty class declaring no fields, constructors or methods at all.
 */
package app.core;

public final class SpireMessage {
}
