/*
 * Base for read-only random-access lists: subclasses supply size and get, and this class builds
 * lookup, equality, hashing, iteration, copying and sub-lists on top of them. The positional add,
 * addAll, remove and set overrides throw UnsupportedOperationException. Empty results share
 * EmptyImmutableList.EMPTY and one shared iterator instead of allocating new ones.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList2 extends AbstractCollection2 implements List, RandomAccess {
   /**
    * Returned by listIterator for any empty list, so iterating an empty list creates no object.
    */
   public static final EmptyListIterator EMPTY_ITERATOR = new EmptyListIterator(EmptyImmutableList.EMPTY, 0);

   public ImmutableList2(int kind) {
      super(kind);
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean contains(Object value) {
      // Goes through indexOf, so contains(null) is always false.
      return this.indexOf(value) >= 0;
   }

   /**
    * Follows the List contract, so equality holds with any List that has the same elements in the
    * same order. Indexed access is used when the other list is RandomAccess; otherwise both
    * iterators advance in step, and the lists match only if both run out together.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof List)) {
         return false;
      } else {
         List otherList = (List)other;
         int size = this.size();
         if (size != otherList.size()) {
            return false;
         } else {
            if (otherList instanceof RandomAccess) {
               for(int i = 0; i < size; ++i) {
                  if (!ObjectUtils.equal(this.get(i), otherList.get(i))) {
                     return false;
                  }
               }
            } else {
               Iterator iterator = this.iterator();
               Iterator otherIterator = otherList.iterator();

               do {
                  if (!iterator.hasNext()) {
                     return !otherIterator.hasNext();
                  }

                  if (!otherIterator.hasNext()) {
                     return false;
                  }
               } while(ObjectUtils.equal(iterator.next(), otherIterator.next()));

               return false;
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for(int i = 0; i < size; ++i) {
         // Same formula as List.hashCode: starting at 1, each element folds in as hash*31 +
         // elementHash, so [a, b] gives (31 + a.hashCode())*31 + b.hashCode(), and the value
         // matches other lists with the same elements.
         hash = hash * 31 + this.get(i).hashCode();
      }

      return hash;
   }

   @Override
   public final int indexOf(Object value) {
      // Returns -1 for null without scanning; lastIndexOf below does the same.
      if (value == null) {
         return -1;
      }

      int size = this.size();
      for(int i = 0; i < size; ++i) {
         if (value.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final int lastIndexOf(Object value) {
      if (value == null) {
         return -1;
      }

      for(int i = this.size() - 1; i >= 0; --i) {
         if (value.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int copyTo(Object[] target) {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         target[i] = this.get(i);
      }

      return size;
   }

   @Override
   public ImmutableList2 subList(int fromIndex, int toIndex) {
      // Bounds are checked first. The full range returns this list, an empty range returns EMPTY,
      // and anything else wraps this list with an offset and a length; for example, size 5 with
      // subList(1, 3) yields length 2 starting at 1.
      NetworkDiagnostics.checkFromToIndex(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      } else if (length == 0) {
         return EmptyImmutableList.EMPTY;
      } else {
         return new ImmutableSubList(this, fromIndex, length);
      }
   }

   @Override
   public final EmptyListIterator listIterator(int index) {
      int size = this.size();
      // index may equal size, which places the cursor after the last element; any value outside
      // 0..size throws.
      if (index >= 0 && index <= size) {
         return this.isEmpty() ? EMPTY_ITERATOR : new EmptyListIterator(this, index);
      } else {
         throw new IndexOutOfBoundsException(NetworkDiagnostics.checkIndexMessage(index, size, "index"));
      }
   }

   public static EmptyImmutableList fromArray(int size, Object[] elements) {
      // A size of 0 returns the shared EMPTY; otherwise the first size slots of elements back the
      // new list.
      return size == 0 ? EmptyImmutableList.EMPTY : new EmptyImmutableList(size, elements);
   }
}
