/*
 * Holds the single shared BadgeMessageEncoder instance and nothing else.
 */
package app.core;

public final class BadgeMessageEncoder {
    public static final BadgeMessageEncoder INSTANCE = new BadgeMessageEncoder();
}
