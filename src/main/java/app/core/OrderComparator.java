/*
 * Compares Comparable values in natural or reverse order, chosen by mode, with one shared instance
 * for each order.
 */
package app.core;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    // 0 compares in natural order, anything else in reverse order
    public final int mode;
    public static final OrderComparator NATURAL_ORDER = new OrderComparator(0);
    public static final OrderComparator REVERSE_ORDER = new OrderComparator(1);

    public OrderComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // Any mode other than 0 counts as reverse, so reversing such an instance always returns
        // NATURAL_ORDER.
        switch (this.mode) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to Comparable, so other types fail with ClassCastException, and
        // are then null-checked. For 1 and 2, mode 0 returns 1.compareTo(2), which is negative;
        // reverse mode returns 2.compareTo(1), which is positive.
        switch (this.mode) {
            case 0: {
                Comparable first = (Comparable) obj;
                Comparable second = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(first, "a");
                Intrinsics.checkNotNullParameter(second, "b");
                return first.compareTo(second);
            }
            default: {
                Comparable first = (Comparable) obj;
                Comparable second = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(first, "a");
                Intrinsics.checkNotNullParameter(second, "b");
                // Swapping the operands instead of negating the result keeps reverse order correct
                // even when compareTo returns Integer.MIN_VALUE.
                return second.compareTo(first);
            }
        }
    }
}
