/*
 * Wraps a map of tags. Equality, hash code and string form all come from that map, so two TagSets
 * with equal maps compare equal and hash alike.
 */
package app.core;

import java.util.Map;

public final class TagSet {
    /**
     * Shared instance built on EmptyIndexMap.EMPTY_MAP.
     */
    public static final TagSet EMPTY = new TagSet(EmptyIndexMap.EMPTY_MAP);
    public final Map tags;

    public TagSet(Map map) {
        this.tags = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagSet)) {
            return false;
        }
        return Intrinsics.areEqual(this.tags, ((TagSet) obj).tags);
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "Tags(tags=" + this.tags + ")";
    }
}
