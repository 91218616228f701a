/*
 * Adapts either an Iterable or a ready Iterator to ItemSequence. With kind 0, each call returns a
 * fresh iterator. With any other kind, every call returns the same stored Iterator, so its
 * position is shared and it can be walked only once.
 */
package app.core;

import java.util.Iterator;

public final class IteratorSource implements ItemSequence {
    public final int kind;
    public final Object source;

    public IteratorSource(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // app.ItemSequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            default:
                return (Iterator) this.source;
        }
    }
}
