/*
 * Serves two iterators behind one type, chosen by the constructor. Mode 0 walks the entries of a
 * persistent map builder through a PersistentEntryIterator seeded with eight EntryNodeImpl nodes,
 * and it supports remove. Mode 1 walks a PersistentVector's items read-only, so remove throws.
 * hasNext, next and remove each switch on the mode fixed at construction.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, EntryIteratorContract {
    public final Iterator delegate;
    public final int mode;

    public EntryIterator(ImmutableMapBuilder2 immutableMapBuilder2) {
        this.mode = 0;
        // Eight nodes are created up front, each bound back to this iterator.
        EntryNode[] entryNodeArr = new EntryNode[8];
        for (int i = 0; i < 8; i++) {
            entryNodeArr[i] = new EntryNodeImpl(this);
        }
        this.delegate = new PersistentEntryIterator(immutableMapBuilder2, entryNodeArr);
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Mode 0 reads the delegate's hasNextEntry field rather than calling hasNext.
                return ((PersistentEntryIterator) this.delegate).hasNextEntry;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return (Map.Entry) ((PersistentEntryIterator) this.delegate).next();
            default:
                return (PersistentElement) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                ((PersistentEntryIterator) this.delegate).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public EntryIterator(PersistentVector persistentVector) {
        this.mode = 1;
        this.delegate = persistentVector.items.iterator();
    }
}
