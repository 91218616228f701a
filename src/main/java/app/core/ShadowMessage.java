/*
 * An empty type with no fields or methods and only the default constructor.
 */
package app.core;

public final class ShadowMessage {
}
