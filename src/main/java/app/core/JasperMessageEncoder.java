/*
 * Has only the shared INSTANCE and no other members.
 */
package app.core;

public final class JasperMessageEncoder {
    public static final JasperMessageEncoder INSTANCE = new JasperMessageEncoder();
}
