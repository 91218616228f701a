/*
 * Collects key/value pairs in insertion order in two parallel arrays, and on build produces an
 * immutable map whose keys are ordered by the given comparator. build sorts a copy of the keys,
 * rejects keys that compare as equal, and puts each value at its key's sorted position.
 */
package app.core;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

public final class SortedMapBuilder extends ImmutableMapBuilder {
    public final Comparator comparator;
    public transient Object[] keys;
    public transient Object[] values;

    public SortedMapBuilder(Comparator comparator) {
        super(4, 8);
        // getClass() throws a NullPointerException for a null comparator at construction.
        comparator.getClass();
        this.comparator = comparator;
        this.keys = new Object[4];
        this.values = new Object[4];
    }

    @Override
    public ImmutableMapBuilder put(Object key, Object value) {
        int required = this.size + 1;
        int length = this.keys.length;
        // Both arrays grow to the same capacity, so keys[i] and values[i] stay paired.
        if (required > length) {
            int newCapacity = CapacityUtils.newCapacity(length, required);
            this.keys = Arrays.copyOf(this.keys, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
        ParcelReader.checkKeyValue(key, value);
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
        return this;
    }

    @Override
    public ImmutableMapBuilder putAll(Iterable entries) {
        throw null;
    }

    @Override
    public ParentHolder build() {
        int count = this.size;
        Comparator comparator = this.comparator;
        if (count != 0) {
            if (count != 1) {
                // Only a copy is sorted; keys and values keep insertion order, so index still
                // pairs each key with its value.
                Object[] copy = Arrays.copyOf(this.keys, count);
                Arrays.sort(copy, comparator);
                int valueCount = this.size;
                Object[] sortedValues = new Object[valueCount];
                for (int index = 0; index < this.size; index++) {
                    if (index > 0) {
                        int previous = index - 1;
                        // Sorted keys that compare as equal to their neighbour are duplicates, and
                        // they fail the build.
                        if (comparator.compare(copy[previous], copy[index]) == 0) {
                            throw new IllegalArgumentException("keys required to be distinct but compared as equal: " + copy[previous] + " and " + copy[index]);
                        }
                    }
                    Object key = this.keys[index];
                    Objects.requireNonNull(key);
                    // The key's position in the sorted copy is where its value goes. Example: keys
                    // [b, a, c] with values [2, 1, 3] sort to [a, b, c]; b is found at 1, so 2
                    // goes to sortedValues[1], which gives [1, 2, 3].
                    int binarySearch = Arrays.binarySearch(copy, key, comparator);
                    Object value = this.values[index];
                    Objects.requireNonNull(value);
                    sortedValues[binarySearch] = value;
                }
                return new ParentHolder(new SortedKeySet(ImmutableList.fromArray(copy.length, copy), comparator), ImmutableList.fromArray(valueCount, sortedValues), null);
            }
            Object onlyKey = this.keys[0];
            Objects.requireNonNull(onlyKey);
            Object onlyValue = this.values[0];
            Objects.requireNonNull(onlyValue);
            return new ParentHolder(new SortedKeySet(ImmutableList.singleton(onlyKey), Objects.requireNonNull(comparator)), ImmutableList.singleton(onlyValue), null);
        }
        // With no entries, the result is the comparator's empty map.
        return ParentHolder.emptyMap(comparator);
    }
}
