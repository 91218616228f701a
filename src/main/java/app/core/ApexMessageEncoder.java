/*
 * Stateless class with a single shared INSTANCE, made at class load.
 */
package app.core;

public final class ApexMessageEncoder {
    public static final ApexMessageEncoder INSTANCE = new ApexMessageEncoder();
}
