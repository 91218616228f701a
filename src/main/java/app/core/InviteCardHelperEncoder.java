/*
 * Holds a single shared INSTANCE and has no other members.
 */
package app.core;

public final class InviteCardHelperEncoder {
    public static final InviteCardHelperEncoder INSTANCE = new InviteCardHelperEncoder();
}
