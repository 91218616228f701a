/*
 * Pairs two coroutine context elements, with value equality, hashing and a first=second string
 * form.
 */
package app.core;

import kotlin.coroutines.CoroutineContext.Element;

public final class EntryPair {
    public final Element first;
    public final Element second;

    public EntryPair(Element first, Element second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, not just a compatible type.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        EntryPair pair = (EntryPair) other;
        // Null elements would throw here; both must be non-null.
        if (first.equals(pair.first)) {
            return second.equals(pair.second);
        }
        return false;
    }

    public int hashCode() {
        // Hash is 31 times the first element's hash plus the second's.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    public String toString() {
        return this.first.toString() + '=' + this.second.toString();
    }
}
