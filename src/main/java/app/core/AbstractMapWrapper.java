package app.core;

import java.util.Map;

/**
 * Base class whose equality, hash code and string form come from its map view.
 */
public abstract class AbstractMapWrapper {
  public AbstractMapWrapper() {}

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof AbstractMapWrapper) {
      AbstractMapWrapper that = (AbstractMapWrapper) object;

      return this.asMap().equals(that.asMap());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return asMap().hashCode();
  }

  @Override public final String toString() {
    return asMap().toString();
  }

  public transient MapBase cachedMapView;
  public transient MapKeySet cachedMap;

  /**
   * Returns the map view, creating it on first use.
   */
  public final Map asMap() {
    MapBase view = cachedMapView;
    if (view == null) {
      MapDelegate self = (MapDelegate) this;
      view = new MapBase(self, self.map, 1);
      cachedMapView = view;
    }
    return view;
  }
}
