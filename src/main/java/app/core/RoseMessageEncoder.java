/*
 * Single eager INSTANCE is created at class initialisation; no methods are declared here.
 */
package app.core;

public final class RoseMessageEncoder {
    public static final RoseMessageEncoder INSTANCE = new RoseMessageEncoder();
}
