/*
 * Base for random-access int lists that can grow their capacity and remove by index.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractIntList extends BaseCollection implements RandomAccess, MutableCollectionBase {
    public abstract void ensureCapacity(int newCapacity);

    public abstract void removeAt(int index);
}
