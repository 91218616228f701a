/*
 * Converts the elements of a wrapped list iterator by passing each one to the extract method of
 * the source list's ExtractorSource. Kind 0 needs a SourceListA as the source and every other kind
 * a SourceListB; a mismatch fails the cast.
 */
package app.core;

import java.util.AbstractList;
import java.util.ListIterator;

public final class TransformingListIterator extends BaseIterator {
    public final int kind;
    public final AbstractList source;

    public TransformingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
        super(listIterator, 1);
        this.kind = i;
        this.source = abstractList;
    }

    @Override // app.core.BaseIterator
    public final Object convert(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ExtractorSource) ((SourceListA) this.source).extractor).extract(obj);
            default:
                return ((ExtractorSource) ((SourceListB) this.source).extractor).extract(obj);
        }
    }
}
