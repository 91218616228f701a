/*
 * Set that compares objects by reference, kept in one array sorted by System.identityHashCode so
 * lookups are binary searches. indexOf is the core: add, contains and remove all go through it,
 * and its negative result encodes where a missing element belongs. Distinct objects with equal
 * identity hashes sit together in one run, which indexOf scans linearly. mergeFrom adds a whole
 * collection, merging two sorted arrays in one backward pass when the source is another
 * IdentityArraySet. addAll, removeAll and retainAll throw UnsupportedOperationException.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IdentityArraySet implements Set, KMappedMarker {
    /**
     * Elements are sorted ascending by identity hash in slots 0 to itemCount-1, and later slots
     * are kept null. The array starts with 16 slots and doubles when add finds it full.
     */
    public Object[] items = new Object[16];
    /**
     * Number of live elements at the front of items.
     */
    public int itemCount;

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionArrays.toArray(this, array);
    }

    @Override
    public final boolean add(Object element) {
        int index;
        // An empty set skips the search; index -1 then gives insertion point 0.
        if (itemCount > 0) {
            index = indexOf(element);
            if (index >= 0) {
                return false;
            }
        } else {
            index = -1;
        }
        // indexOf returns -(p + 1) for a missing element, so this recovers p. Example: with hashes
        // [10, 20, 40], a new hash of 30 gives index -3 and insertion point 2; 40 moves to slot 3
        // and the new element lands in slot 2.
        int insertionPoint = -(index + 1);
        int size = itemCount;
        Object[] array = items;
        if (size == array.length) {
            // When the array is full it doubles, and the tail from the insertion point lands one
            // slot further right in the new array, which leaves the insertion slot free.
            Object[] expanded = new Object[array.length * 2];
            ArrayCopy.shift(insertionPoint + 1, insertionPoint, size, array, expanded);
            ArrayCopy.copyRange(0, insertionPoint, 6, array, expanded);
            items = expanded;
        } else {
            ArrayCopy.shift(insertionPoint + 1, insertionPoint, size, array, array);
        }
        items[insertionPoint] = element;
        itemCount++;
        return true;
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        // Nulls every slot so no references are kept, but keeps the current capacity.
        ArrayCopy.fill((Object) null, items);
        itemCount = 0;
    }

    @Override
    public final boolean contains(Object element) {
        return element != null && indexOf(element) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable iterable = (Iterable) elements;
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            if (!contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return itemCount == 0;
    }

    @Override
    public final Iterator iterator() {
        return new IdentityIterator(3, this);
    }

    @Override
    public final boolean remove(Object element) {
        if (element == null) {
            return false;
        }
        int foundIndex = indexOf(element);
        Object[] array = items;
        int size = itemCount;
        if (foundIndex < 0) {
            return false;
        }
        // Later elements shift one slot left over the removed one, and the vacated last slot is
        // nulled so no stale reference stays behind.
        int lastIndex = size - 1;
        if (foundIndex < lastIndex) {
            ArrayCopy.shift(foundIndex, foundIndex + 1, size, array, array);
        }
        array[lastIndex] = null;
        itemCount--;
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return itemCount;
    }

    @Override
    public final String toString() {
        return ListOps.join(this, (CharSequence) null, "[", "]", TrackSource.formatElement, 25);
    }

    public final void mergeFrom(Collection elements) {
        int insertCount;
        if (elements.isEmpty()) {
            return;
        }
        // Any other collection type falls back to one add per element, each being a binary search
        // plus a shift.
        if (!(elements instanceof IdentityArraySet)) {
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                add(iterator.next());
            }
            return;
        }
        Object[] existing = items;
        IdentityArraySet source = (IdentityArraySet) elements;
        Object[] incoming = source.items;
        int existingSize = itemCount;
        int incomingSize = source.itemCount;
        int totalSize = existingSize + incomingSize;
        boolean needToGrow = existing.length < totalSize;
        // Appending is only safe when every incoming hash sorts after the last existing one
        boolean needToMerge = existingSize != 0
                && System.identityHashCode(existing[existingSize - 1]) >= System.identityHashCode(incoming[0]);
        // The direct append at the end runs only when the combined size fits and the source's
        // first hash is above the last existing hash; otherwise the two arrays are merged.
        if (needToGrow || needToMerge) {
            Object[] merged;
            // Twice the larger size always holds existingSize + incomingSize elements.
            if (needToGrow) {
                if (existingSize <= incomingSize) {
                    insertCount = incomingSize * 2;
                } else {
                    insertCount = existingSize * 2;
                }
                merged = new Object[insertCount];
            } else {
                merged = existing;
            }
            // The merge fills merged from index totalSize-1 downward, highest hashes first. When
            // merged is the existing array itself, the write position never drops below the next
            // unread existing slot, so nothing unread is overwritten.
            int existingIndex = existingSize - 1;
            int incomingIndex = incomingSize - 1;
            int mergeIndex = totalSize - 1;
            mergeLoop:
            while (existingIndex >= 0 || incomingIndex >= 0) {
                Object nextElement;
                if (existingIndex < 0) {
                    nextElement = incoming[incomingIndex];
                    incomingIndex--;
                } else if (incomingIndex < 0) {
                    nextElement = existing[existingIndex];
                    existingIndex--;
                } else {
                    Object existingElement = existing[existingIndex];
                    Object incomingElement = incoming[incomingIndex];
                    int existingHash = System.identityHashCode(existingElement);
                    int incomingHash = System.identityHashCode(incomingElement);
                    // The larger hash is written next. On equal hashes the incoming element goes
                    // first, and the very same object is written only once.
                    if (existingHash <= incomingHash) {
                        if (existingHash < incomingHash) {
                            incomingIndex--;
                            nextElement = incomingElement;
                        } else if (existingElement == incomingElement) {
                            existingIndex--;
                            incomingIndex--;
                            nextElement = existingElement;
                        } else {
                            // Skip the incoming element if the run of equal hashes already holds it
                            int scanIndex = existingIndex - 1;
                            while (scanIndex >= 0) {
                                Object previousElement = existing[scanIndex];
                                if (System.identityHashCode(previousElement) != incomingHash) {
                                    break;
                                }
                                if (incomingElement == previousElement) {
                                    incomingIndex--;
                                    continue mergeLoop;
                                }
                                scanIndex--;
                            }
                            incomingIndex--;
                            nextElement = incomingElement;
                        }
                    } else {
                        existingIndex--;
                        nextElement = existingElement;
                    }
                }
                merged[mergeIndex] = nextElement;
                mergeIndex--;
            }
            // Each dropped duplicate leaves one unused slot at the front. Example: existing hashes
            // [10, 30] and incoming [20, 30], where 30 is the same object, write 30, 20 and 10
            // into slots 3, 2 and 1; mergeIndex ends at 0, everything shifts down one, newSize is
            // 3 and slot 3 is nulled.
            if (mergeIndex >= 0) {
                ArrayCopy.shift(0, mergeIndex + 1, totalSize, merged, merged);
            }
            int newSize = totalSize - (mergeIndex + 1);
            Arrays.fill(merged, newSize, totalSize, (Object) null);
            this.items = merged;
            this.itemCount = newSize;
            return;
        }
        // The incoming elements are copied straight after the existing ones, which keeps the sort
        // order.
        ArrayCopy.shift(existingSize, 0, incomingSize, incoming, existing);
        itemCount += incomingSize;
    }

    /**
     * Binary search on identity hash that returns the element's slot, or the negative value
     * -(insertionPoint + 1) when it is absent. On a hash match with a different object, it scans
     * left and then right through the run of equal hashes. If the object is not there, it reports
     * the slot just past the run, so a new element joins the end of its run.
     */
    public final int indexOf(Object element) {
        int upper = itemCount - 1;
        int lower = 0;
        int targetHash = System.identityHashCode(element);
        Object[] array = items;
        while (lower <= upper) {
            int mid = (lower + upper) >>> 1;
            Object midElement = array[mid];
            int midHash = System.identityHashCode(midElement);
            if (midHash < targetHash) {
                lower = mid + 1;
            } else if (midHash > targetHash) {
                upper = mid - 1;
            } else if (midElement == element) {
                return mid;
            } else {
                Object[] findArray = items;
                int limit = itemCount;
                int i = mid - 1;
                while (i > -1) {
                    Object candidate = findArray[i];
                    if (candidate == element) {
                        return i;
                    }
                    if (System.identityHashCode(candidate) != targetHash) {
                        break;
                    }
                    i--;
                }
                int j = mid + 1;
                while (true) {
                    if (j >= limit) {
                        return -(limit + 1);
                    }
                    Object candidate = findArray[j];
                    if (candidate == element) {
                        return j;
                    }
                    if (System.identityHashCode(candidate) != targetHash) {
                        return -(j + 1);
                    }
                    j++;
                }
            }
        }
        // No match was found, and lower is where the element belongs; for example, lower 2 gives
        // -3.
        return -(lower + 1);
    }

    public final boolean hasElements() {
        return itemCount > 0;
    }
}
