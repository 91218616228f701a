/*
 * Flags combine by OR, so 3 means underline plus strikethrough.
 */
package app.core;

/** Text decorations as bits: 1 underline, 2 strikethrough. */
public final class DecorationFlags {
    public final int flags;

    public DecorationFlags(int flags) {
        this.flags = flags;
    }
}
