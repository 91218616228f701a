/*
 * Presents the first size slots of a backing Object array as an immutable sequence, with EMPTY as
 * a shared zero-length instance. get checks the index against size and rejects null slots.
 * copyInto appends the contents to a destination at an offset.
 */
package app.core;

import java.util.Objects;

public final class EmptyImmutableArray extends MediaSourceBuilder {
   public static final EmptyImmutableArray EMPTY = new EmptyImmutableArray(0, new Object[0]);
   public final transient Object[] elements;
   public final transient int size;

   public EmptyImmutableArray(int size, Object[] elements) {
      this.elements = elements;
      this.size = size;
   }

   @Override
   public int copyInto(int offset, Object[] dest) {
      // Example: size 3 at offset 5 fills dest[5] through dest[7] and returns 8, the next free
      // slot.
      System.arraycopy(this.elements, 0, dest, offset, this.size);
      return offset + this.size;
   }

   @Override
   public Object get(int index) {
      DatabaseBuilder.checkIndex(index, this.size);
      Object result = this.elements[index];
      // A null slot throws NullPointerException instead of being returned.
      Objects.requireNonNull(result);
      return result;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final boolean isPartial() {
      return false;
   }

   @Override
   public Object[] internalArray() {
      // Hands out the backing array itself; only its first size slots belong to this sequence.
      return this.elements;
   }

   @Override
   public int size() {
      return this.size;
   }

   @Override
   public Object writeReplace() {
      return super.writeReplace();
   }

   @Override
   public final int getOffset() {
      return 0;
   }
}
