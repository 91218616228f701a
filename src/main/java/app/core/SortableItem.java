/*
 * Candidate item that records whether a decoder supports the given flags, takes a rank from its
 * source, and sorts by that rank.
 */
package app.core;

public final class SortableItem extends BaseItem implements Comparable {
    public final int matched;
    public final int rank;

    public SortableItem(int index, FormatHolder formatHolder, int position, DecoderInfo decoderInfo, int supportFlags) {
        super(index, formatHolder, position);
        // 1 when CodecCapsUtils.isSupported accepts supportFlags against the decoder's capability
        // flags, otherwise 0; getMatched returns this value.
        this.matched = CodecCapsUtils.isSupported(supportFlags, decoderInfo.capabilityFlags) ? 1 : 0;
        this.rank = source.getRank();
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Ascending by rank: ranks 2 and 5 give a negative result, so the rank-2 item sorts first;
        // any other type throws ClassCastException.
        return Integer.compare(this.rank, ((SortableItem) obj).rank);
    }

    @Override // app.core.BaseItem
    public final int getMatched() {
        return this.matched;
    }

    @Override // app.core.BaseItem
    public final boolean matches(BaseItem baseItem) {
        SortableItem sortableItem = (SortableItem) baseItem;
        return false;
    }
}
