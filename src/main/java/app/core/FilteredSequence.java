package app.core;

import java.util.Iterator;

/**
 * Sequence whose iterator filters the source using the distinct flag and the given action.
 */
public final class FilteredSequence implements Sequence {
  public final Sequence source;
  public final boolean distinct;
  public final Action2 sortFlags;

  public FilteredSequence(Sequence valuesSequence, boolean z, Action2 value) {
    super();
    this.source = valuesSequence;
    this.distinct = z;
    this.sortFlags = value;
  }

  @Override
  public final Iterator iterator() {
    return new FilteredIterator(this);
  }
}
