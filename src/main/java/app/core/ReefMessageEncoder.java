/*
 * A singleton holder: the one INSTANCE is made when the class loads and carries no state.
 */
package app.core;

public final class ReefMessageEncoder {
    public static final ReefMessageEncoder INSTANCE = new ReefMessageEncoder();
}
