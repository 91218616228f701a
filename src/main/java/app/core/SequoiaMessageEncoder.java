/*
 * Holds only its shared INSTANCE and declares no other members.
 */
package app.core;

public final class SequoiaMessageEncoder {
    public static final SequoiaMessageEncoder INSTANCE = new SequoiaMessageEncoder();
}
