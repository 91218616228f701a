/*
 * Holds the single shared BackPressedHelperEncoder instance and has no other members.
 */
package app.core;

public final class BackPressedHelperEncoder {
    public static final BackPressedHelperEncoder INSTANCE = new BackPressedHelperEncoder();
}
