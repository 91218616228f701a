/*
 * A two-slot value where start and end hold the same references as first and second, so the two
 * views always agree.
 */
package app.core;

import java.io.Serializable;
import java.util.Objects;

/** An immutable pair of values (also read as a start/end range), compared by value. */
public final class CharPair implements Serializable {
    public final Object first;
    public final Object second;
    public final Object start;
    public final Object end;

    public CharPair(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.start = first;
        this.end = second;
    }

    /**
     * Only first and second are compared, since start and end alias them; null slots equal only
     * null slots.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CharPair && Objects.equals(first, ((CharPair) other).first)
                && Objects.equals(second, ((CharPair) other).second);
    }

    @Override
    public int hashCode() {
        // For example, with hashes 1 and 2 the result is 1 * 31 + 2 = 33; a null slot contributes
        // 0.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
