/*
 * Builds a comparable key from two booleans: playable support for an audio session and bit 0 of a
 * handle's flags. compareTo passes secondary and then primary to ComparatorHolder.COMPARATOR, in
 * that order.
 */
package app.core;

public final class SortKey implements Comparable {
    public final boolean primary;
    public final boolean secondary;
    public final boolean tertiary = false;

    public SortKey(int audioSession, Handle metadata) {
        // Only bit 0 counts, so flags 5 gives true and flags 4 gives false.
        this.primary = (metadata.flags & 1) != 0;
        this.secondary = ChannelUtils.isPlayableSupport(audioSession, false);
    }

    @Override
    public final int compareTo(Object other) {
        SortKey that = (SortKey) other;
        return ComparatorHolder.COMPARATOR
                .compare(this.secondary, that.secondary)
                .compare(this.primary, that.primary)
                .result();
    }
}
