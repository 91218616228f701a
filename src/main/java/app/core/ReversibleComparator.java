/*
 * Comparator base class whose reverse() returns a ReversedComparator wrapping this.
 */
package app.core;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {
    public ReversibleComparator reverse() {
        return new ReversedComparator(this);
    }
}
