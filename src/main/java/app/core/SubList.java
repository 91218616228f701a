/*
 * Presents a range of a parent immutable list without copying: reads are shifted by offset into
 * the parent, and the backing array is shared.
 */
package app.core;

public final class SubList extends ImmutableList {

    public final transient int offset;

    public final transient int length;

    public final ImmutableList parent;

    public SubList(ImmutableList immutableList, int i, int i2) {
        super(1);
        this.parent = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int index) {
        FloatMath.checkIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    /**
     * Start and end locate this range inside the shared array, relative to the parent's own start.
     */
    @Override
    public final int getEndIndex() {
        return this.parent.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    /**
     * Builds the nested range on the parent, so views never chain: with offset 2, subList(1, 3)
     * becomes parent.subList(3, 5).
     */
    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        FloatMath.checkRange(fromIndex, toIndex, this.length);
        int i = this.offset;
        return this.parent.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
