/*
 * Lazily filters a source sequence. The iterator yields only items for which sortFlags returns a
 * Boolean equal to the distinct flag, so passing false keeps the items the predicate rejects.
 */
package app.core;

import java.util.Iterator;

public final class FilteredSequence implements ItemSequence {
  public final ItemSequence source;
  public final boolean distinct;
  public final Action2 sortFlags;

  public FilteredSequence(ItemSequence valuesSequence, boolean z, Action2 value) {
    super();
    this.source = valuesSequence;
    this.distinct = z;
    this.sortFlags = value;
  }

  @Override
  public final Iterator iterator() {
    return new FilterIterator(source.iterator(), item -> Boolean.valueOf(distinct).equals(sortFlags.invoke(item)));
  }
}
