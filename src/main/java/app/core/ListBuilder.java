/*
 * An ArrayList with a frozen flag. The overridden mutators check the flag before changing
 * anything, so after build they throw UnsupportedOperationException. Reads such as get and size
 * keep working after freezing.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/** A list filled in place, then frozen by build(), which also returns an immutable copy of the items. */
public final class ListBuilder<T> extends ArrayList<T> {
    private boolean frozen;

    public ListBuilder(int capacity) {
        super(capacity);
    }

    public MediaSourceBuilder build() {
        // The flag is set before the copy is made. Calling build again is allowed and copies
        // again.
        frozen = true;
        return MediaSourceBuilder.copyOf(this);
    }

    /**
     * Every overridden mutator calls this before touching the backing array, so a frozen list is
     * left unchanged when it throws.
     */
    private void checkOpen() {
        if (frozen) {
            throw new UnsupportedOperationException("list is read-only");
        }
    }

    @Override
    public boolean add(T item) {
        checkOpen();
        return super.add(item);
    }

    @Override
    public void add(int index, T item) {
        checkOpen();
        super.add(index, item);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        checkOpen();
        return super.addAll(items);
    }

    @Override
    public T set(int index, T item) {
        checkOpen();
        return super.set(index, item);
    }

    @Override
    public T remove(int index) {
        checkOpen();
        return super.remove(index);
    }

    @Override
    public void clear() {
        checkOpen();
        super.clear();
    }
}
