/*
 * Chains comparators lexicographically: the first comparator that reports a difference decides,
 * and later ones only break its ties. It is built from exactly two ItemComparator instances. It is
 * compared and hashed by the contents of that array, so two orderings are equal when they hold
 * equal comparators in the same order.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * An ordering that tries several comparators in order.
 */
public final class CompoundOrdering extends Ordering implements Serializable {
    public final Comparator[] comparators;

    public CompoundOrdering(ItemComparator primary, ItemComparator secondary) {
        this.comparators = new Comparator[] {primary, secondary};
    }

    @Override
    public final int compare(Object left, Object right) {
        // Returns the first non-zero result, and 0 only when every comparator ties.
        for (int i = 0; i < this.comparators.length; i++) {
            int result = this.comparators[i].compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CompoundOrdering)) {
            return false;
        }
        CompoundOrdering that = (CompoundOrdering) object;
        return Arrays.equals(this.comparators, that.comparators);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        // The text reads "Ordering.compound(" followed by the listed comparators and a closing
        // parenthesis.
        return PathUtils.appendAndBuild(
                new StringBuilder("Ordering.compound("),
                Arrays.toString(this.comparators),
                ")");
    }

    private static final long serialVersionUID = 0L;
}
