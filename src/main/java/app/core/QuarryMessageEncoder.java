/*
 * A stateless class exposing one shared instance, created when the class loads.
 */
package app.core;

public final class QuarryMessageEncoder {
    public static final QuarryMessageEncoder INSTANCE = new QuarryMessageEncoder();
}
