/*
 * Read-only ListIterator over a StringList's items, starting at the given index. Navigation calls
 * pass straight to the underlying iterator and cast elements to String, so a non-String element
 * throws ClassCastException; add, remove and set always throw UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;

public final class StringListIterator2 implements ListIterator {
  public final ListIterator delegate;

  public StringListIterator2(StringList list, int index) {
    delegate = list.items.listIterator(index);
  }

  public final void add(Object str) {
    throw new UnsupportedOperationException();
  }

  public final boolean hasNext() {
    return delegate.hasNext();
  }

  public final boolean hasPrevious() {
    return delegate.hasPrevious();
  }

  public final Object next() {
    return (String) delegate.next();
  }

  public final int nextIndex() {
    return delegate.nextIndex();
  }

  public final Object previous() {
    return (String) delegate.previous();
  }

  public final int previousIndex() {
    return delegate.previousIndex();
  }

  public final void remove() {
    throw new UnsupportedOperationException();
  }

  public final void set(Object str) {
    throw new UnsupportedOperationException();
  }
}
