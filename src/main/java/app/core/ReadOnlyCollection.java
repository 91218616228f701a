/*
 * Base for read-only collections: every mutator is final and throws UnsupportedOperationException,
 * and both toArray forms are built on the subclass's fillArray plus an optional backing array.
 * Subclasses supply size, iteration and fillArray; a subclass that returns a backing array must
 * also override getStartIndex and getEndIndex, whose defaults throw.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/**
 * 不可变集合的抽象基类，继承 AbstractCollection，阻断所有修改操作。
 *
 * <p>子类实现 {@link #fillArray(Object[])} 以支持 toArray。
 */
public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable {

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null by default, so toArray allocates a new array instead of copying a range.
     */
    public Object[] getBackingArray() {
        return null;
    }

    /**
     * 将内部所有元素填入 dest 数组。
     * 子类实现此方法后，toArray() 无参版本即可正常工作。
     */
    public abstract int fillArray(Object[] dest);

    @Override
    public final Object[] toArray() {
        // With size 0 this returns the shared EMPTY_ARRAY itself, because a zero-length array is
        // already long enough.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] arr) {
        Objects.requireNonNull(arr);
        int size = size();
        if (arr.length < size) {
            Object[] backing = getBackingArray(); // may be null
            if (backing != null) {
                // With a backing array the result is copied from [getStartIndex, getEndIndex)
                // using arr's runtime type, and fillArray is not called.
                return Arrays.copyOfRange(backing, getStartIndex(), getEndIndex(), arr.getClass());
            } else {
                arr = (Object[]) Array.newInstance(arr.getClass().getComponentType(), size);
            }
        } else if (arr.length > size) {
            // A longer array gets null right after the last element, as the Collection.toArray
            // contract asks.
            arr[size] = null;
        }
        fillArray(arr);
        return arr;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection coll) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    public static final Object[] EMPTY_ARRAY = new Object[0];
}
