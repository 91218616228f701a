/*
 * Immutable list view over the first elementCount slots of a backing array, starting at index
 * zero. The array is stored as passed and is exposed through internalArray for bulk copies.
 */
package app.core;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableList {
    /**
     * Shared empty instance, with a zero-length array and a count of zero.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
    public final transient Object[] array;
    public final transient int elementCount;

    public ImmutableArrayList(int i, Object[] objArr) {
        super(1);
        this.array = objArr;
        this.elementCount = i;
    }

    @Override
    public final Object get(int i) {
        // Bounds are checked against elementCount, not the array length, so slots past the count
        // cannot be reached.
        FloatMath.checkIndex(i, this.elementCount);
        Object obj = this.array[i];
        // A null slot fails the read with NullPointerException.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.array;
        int i = this.elementCount;
        // Copies only the live prefix, so the destination must hold at least elementCount slots.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int internalArrayEnd() {
        return this.elementCount;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }
}
