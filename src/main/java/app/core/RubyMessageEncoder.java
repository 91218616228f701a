/*
 * Eager singleton: INSTANCE is made at class initialisation, and nothing else is declared.
 */
package app.core;

public final class RubyMessageEncoder {
    public static final RubyMessageEncoder INSTANCE = new RubyMessageEncoder();
}
