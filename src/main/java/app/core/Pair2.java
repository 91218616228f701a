/*
 * Immutable pair of two values whose equality, hash and text use only first and second; dialog and
 * host hold the same two objects under other names.
 */
package app.core;

import java.util.Objects;

public final class Pair2 {
    public final Object first;
    public final Object second;
    public final Object dialog;
    public final Object host;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.dialog = first;
        this.host = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2) o;
        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        // XOR of the two hashes, with null counting as 0. Swapped pairs therefore hash alike, yet
        // they compare unequal unless the two values are equal.
        return hashCode ^ (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + ' ' + this.second + '}';
    }
}
