/*
 * Gathers items in call order into a growable list, then hands them to MediaSourceBuilder.copyOf.
 * capacity only sizes the first allocation.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

/** Collects items for an immutable, null-free list ({@link MediaSourceBuilder}). */
public final class ReadOnlyListBuilder {
    private final ArrayList<Object> items;

    public ReadOnlyListBuilder(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public ReadOnlyListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ReadOnlyListBuilder addAll(Object[] more) {
        // Array elements are appended in array order; a null array throws before anything is
        // added.
        items.addAll(Arrays.asList(more));
        return this;
    }

    public MediaSourceBuilder build() {
        return MediaSourceBuilder.copyOf(items);
    }
}
