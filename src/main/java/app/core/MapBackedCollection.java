/*
 * Abstract collection type whose constructor passes the given map on to MapBackedBase.
 */
package app.core;

import java.util.Map;

public abstract class MapBackedCollection extends MapBackedBase {
   public MapBackedCollection(Map map) {
      super(map);
   }
}
