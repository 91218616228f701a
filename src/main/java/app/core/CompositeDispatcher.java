package app.core;

import android.content.Context;

import java.util.ArrayList;

/**
 * A composite dispatcher that forwards to a list of child dispatchers. (composite 模式)
 *
 * <p>A {@link LocalDispatcher} is added when the provided configuration enables it.
 */
public final class CompositeDispatcher implements Dispatcher3 {
  /**
   * Holds zero or one child here; dispatch over an empty list does nothing.
   */
  public final ArrayList<Dispatcher3> dispatchers = new ArrayList<>();

  /**
   * Adds the local dispatcher only when the configuration enables it.
   */
  public CompositeDispatcher(Context context, DispatchConfig preferences) {
    if (preferences.enabled) {
      dispatchers.add(new LocalDispatcher(context, preferences));
    }
  }

  @Override
  public void dispatch(ImmutableMapBuilder metrics) {
    // Children run in insertion order; an exception from one stops the rest.
    for (Dispatcher3 dispatcher : dispatchers) {
      dispatcher.dispatch(metrics);
    }
  }
}
