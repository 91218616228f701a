/*
 * Checks bit flags. hasFlag needs every bit of flag set, so flags 3 with flag 2 gives true, and
 * flag 0 always does.
 */
package app.core;

/** Font style bit flags of a text span (bit 1: italic). */
public final class FontStyleFlags {
    public final int flags;

    public FontStyleFlags(int flags) {
        this.flags = flags;
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
