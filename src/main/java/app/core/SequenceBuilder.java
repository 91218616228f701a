/*
 * Collects sequence objects in order and freezes them into a Guava ImmutableList. It also offers
 * generate, which builds a lazy chain from a seed and a step function.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

/**
 * Builds an immutable list of the sequences of a composition. generate makes the lazy sequence
 * seed, next(seed), next(next(seed))... that ends before the first null.
 */
public final class SequenceBuilder {
    private final ArrayList<Object> items;

    public SequenceBuilder(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public SequenceBuilder addSequence(Object sequence) {
        items.add(sequence);
        return this;
    }

    public SequenceBuilder addSequences(Object[] sequences) {
        items.addAll(Arrays.asList(sequences));
        return this;
    }

    public AbstractCollection build() {
        // ImmutableList.copyOf takes a snapshot, so later adds do not change a built list. It
        // throws on null entries.
        return ImmutableList.copyOf(items);
    }

    public static Iterable generate(Object seed, Object next) {
        // Each iterator starts again from seed, so the Iterable can be walked more than once. A
        // null seed gives an empty sequence.
        return () -> new Iterator<Object>() {
            private Object current = seed;

            @Override
            public boolean hasNext() {
                return current != null;
            }

            @Override
            public Object next() {
                if (current == null) {
                    throw new NoSuchElementException();
                }
                Object value = current;
                // The next value is computed when the current one is returned, so the step runs
                // one ahead. For example, seed 1 with x -> x < 3 ? x + 1 : null yields 1, 2, 3 and
                // calls the step three times.
                current = apply(next, value);
                return value;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static Object apply(Object function, Object value) {
        // Accepts a Kotlin Function1 or a java.util.function.Function. Any other object fails the
        // cast with ClassCastException.
        if (function instanceof Function1) {
            return ((Function1<Object, Object>) function).invoke(value);
        }
        return ((java.util.function.Function<Object, Object>) function).apply(value);
    }
}
