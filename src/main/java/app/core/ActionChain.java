/*
 * Comparator that compares two objects key by key, with the selectors array giving the keys in
 * priority order.
 */
package app.core;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders by the values the selectors give, in turn: the first selector whose values differ decides (as Kotlin's
 * compareBy); null sorts first.
 */
public final class ActionChain implements Comparator {
    public final int kind;
    public final Action2[] selectors;

    public ActionChain(int kind, Action2[] selectors) {
        this.kind = kind;
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object first, Object second) {
        for (Action2 selector : selectors) {
            // Each selector runs once per side at each step, and compareValues puts null before
            // any value. Example: keys (3, 1) against (3, 2) tie on 3, then 1 < 2 gives a negative
            // result.
            int result = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
            if (result != 0) {
                return result;
            }
        }
        // Reached when every key ties or when selectors is empty.
        return 0;
    }
}
