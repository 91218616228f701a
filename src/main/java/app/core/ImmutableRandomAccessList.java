/*
 * Marks an ImmutableCollection built from a map, a key, a delegate list and an ancestor as
 * RandomAccess, passing all four arguments to the parent unchanged.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class ImmutableRandomAccessList extends ImmutableCollection implements RandomAccess {
   public ImmutableRandomAccessList(MapDelegate map, Object key, List delegate, ImmutableCollection ancestor) {
      super(map, key, delegate, ancestor);
   }
}
