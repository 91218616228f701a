/*
 * INSTANCE is created eagerly when the class loads; no behaviour is declared.
 */
package app.core;

public final class SaffronMessageEncoder {
    public static final SaffronMessageEncoder INSTANCE = new SaffronMessageEncoder();
}
