/*
 * Immutable value object for a timeline segment: a track list plus offsets, size, rotation, text,
 * margins, index and extra data. The constructor stores all seventeen fields and then walks the
 * tracks once for the subtitle and once for the hint with checkEntries. equals and hashCode both
 * cover every field, so equal segments always hash alike.
 */
package app.core;

import androidx.media3.common.ColorInfo;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import java.util.Objects;

public final class TimelineSegment {
    public final ImmutableList tracks;
    public final long startOffset;
    public final long endOffset;
    public final int width;
    public final int height;
    public final int rotation;
    public final String title;
    public final String subtitle;
    public final int level;
    public final ColorInfo style;
    public final int marginTop;
    public final int marginEnd;
    public final int marginStart;
    public final String label;
    public final String hint;
    public final int index;
    public final ExtraData extra;

    public TimelineSegment(ImmutableList tracks, long startOffset, long endOffset, int width, int height, int rotation, String title, String subtitle, int level, ColorInfo style, int marginTop, int marginEnd, int marginStart, String label, String hint, int index, ExtraData extra) {
        this.tracks = tracks;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.title = title;
        this.subtitle = subtitle;
        this.level = level;
        this.style = style;
        this.marginTop = marginTop;
        this.marginEnd = marginEnd;
        this.marginStart = marginStart;
        this.label = label;
        this.hint = hint;
        this.index = index;
        this.extra = extra;
        // The subtitle pass inspects each entry's startLabel (flag 1) and the hint pass inspects
        // endLabel (flag 2).
        checkEntries(subtitle, index, tracks, 1);
        checkEntries(hint, index, tracks, 2);
    }

    // Walks the entries and stops as soon as set and unset labels are mixed.
    public static void checkEntries(String str, int i, ImmutableList tracks, int i2) {
        // No walk happens when the text is null or the index is 1.
        if (str == null || i == 1) {
            return;
        }
        // State 0 means nothing seen yet, 1 means set labels and 2 means unset labels. With
        // entries [set, null] the state becomes 1, and the null entry then returns early.
        int state = 0;
        UnmodifiableListIterator iterator = tracks.listIterator(0);
        while (iterator.hasNext()) {
            TimelineEntry timelineEntry = (TimelineEntry) iterator.next();
            if ((i2 == 1 ? timelineEntry.startLabel : timelineEntry.endLabel) == null) {
                if (state == 1) {
                    return;
                }
                state = 2;
                continue;
            }
            if (state == 2) {
                return;
            }
            state = 1;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineSegment)) {
            return false;
        }
        TimelineSegment other = (TimelineSegment) obj;
        // The instanceof test is enough here because the class is final, so no subclass can break
        // symmetry.
        return !Objects.equals(this.tracks, other.tracks) ? false : this.startOffset != other.startOffset ? false : this.endOffset != other.endOffset ? false : this.width != other.width ? false : this.height != other.height ? false : this.rotation != other.rotation ? false : Objects.equals(this.title, other.title) && Objects.equals(this.subtitle, other.subtitle) && this.level == other.level && Objects.equals(this.style, other.style) && this.marginTop == other.marginTop && this.marginEnd == other.marginEnd && this.marginStart == other.marginStart && Objects.equals(this.label, other.label) && Objects.equals(this.hint, other.hint) && this.index == other.index && Objects.equals(this.extra, other.extra);
    }

    @Override
    public final int hashCode() {
        int hashCode = Objects.hashCode(this.tracks);
        long j = this.startOffset;
        long j2 = this.endOffset;

        // Each long offset is folded in by an int cast that keeps only its low 32 bits. An offset
        // of 0x100000005 therefore contributes the same 5 as an offset of 5.
        int result = (((((hashCode * 31 + (int) j) * 31 + (int) j2) * 31 + this.width) * 31 + this.height) * 31 + this.rotation) * 31;
        result = (Objects.hashCode(this.title) + result) * 31;
        result = ((Objects.hashCode(this.subtitle) + result) * 31 + this.level) * 31;
        result = ((((Objects.hashCode(this.style) + result) * 31 + this.marginTop) * 31 + this.marginEnd) * 31 + this.marginStart) * 31;
        result = (Objects.hashCode(this.label) + result) * 31;
        result = ((Objects.hashCode(this.hint) + result) * 31 + this.index) * 31;
        return Objects.hashCode(this.extra) + result;
    }
}
