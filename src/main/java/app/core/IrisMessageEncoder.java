/*
 * Has only the shared INSTANCE and no other members.
 */
package app.core;

public final class IrisMessageEncoder {
    public static final IrisMessageEncoder INSTANCE = new IrisMessageEncoder();
}
