/*
 * Final class with no members; an instance carries nothing but its type.
 */
package app.core;

public final class RubyMessage {
}
