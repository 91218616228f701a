package app.core;

/**
 * Kind is fixed at construction; kind 0 and any kind above 1 index the arrays directly and need an
 * index within their bounds.
 */
public final class ItemView extends IndexedView {
    // 0: element of the key array, 1: entry at the index, otherwise element of the value array.
    public final int kind;
    public final DataHolder source;

    public ItemView(DataHolder source, int kind) {
        super(source);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object getItem(int index) {
        switch (this.kind) {
            case 0:
                return this.source.keyArray()[index];
            case 1:
                // A new SubList2 is built on every call, so two reads of one index give distinct
                // objects.
                return new SubList2(this.source, index);
            default:
                return this.source.valueArray()[index];
        }
    }
}
