/*
 * Two parallel arrays of the same length, one of StateListener nodes and one of values.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class SlotArrays {
    public final StateListener[] nodes;
    public final Object[] values;

    public SlotArrays(int size, CoroutineContext context) {
        this.values = new Object[size];
        this.nodes = new StateListener[size];
    }
}
