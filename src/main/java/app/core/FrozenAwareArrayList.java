/*
 * Calls checkNotFrozen in each overridden ArrayList mutator before delegating to the superclass,
 * so an exception there leaves the contents unchanged; reads and iteration are inherited as is.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An {@link ArrayList} whose mutating methods first call {@link #checkNotFrozen()}.
 */
public final class FrozenAwareArrayList extends ArrayList {

  /**
   * The only object checkNotFrozen inspects; it is set once at construction.
   */
  public final OwnerRef owner;

  public FrozenAwareArrayList(int capacity, OwnerRef owner) {
    // A negative capacity makes ArrayList throw IllegalArgumentException.
    super(capacity);
    this.owner = owner;
  }

  @Override
  public final void clear() {
    checkNotFrozen();
    super.clear();
  }

  @Override
  public final boolean addAll(Collection elements) {
    checkNotFrozen();
    return super.addAll(elements);
  }

  @Override
  public final boolean removeAll(Collection elements) {
    checkNotFrozen();
    return super.removeAll(elements);
  }

  /**
   * Widened from protected to public; ArrayList throws IndexOutOfBoundsException when an index is
   * out of range or fromIndex exceeds toIndex.
   */
  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    checkNotFrozen();
    super.removeRange(fromIndex, toIndex);
  }

  @Override
  public final boolean retainAll(Collection elements) {
    checkNotFrozen();
    return super.retainAll(elements);
  }

  @Override
  public final Object set(int index, Object element) {
    checkNotFrozen();
    return super.set(index, element);
  }

  @Override
  public final boolean add(Object element) {
    checkNotFrozen();
    return super.add(element);
  }

  @Override
  public final void add(int index, Object element) {
    checkNotFrozen();
    super.add(index, element);
  }

  @Override
  public final Object remove(int index) {
    checkNotFrozen();
    return super.remove(index);
  }

  @Override
  public final boolean addAll(int index, Collection elements) {
    checkNotFrozen();
    return super.addAll(index, elements);
  }

  @Override
  public final boolean remove(Object element) {
    checkNotFrozen();
    return super.remove(element);
  }

  public final void checkNotFrozen() {
    // getClass is called only to dereference owner: it throws NullPointerException when owner is
    // null and otherwise does nothing.
    owner.getClass();
  }
}
