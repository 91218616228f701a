/*
 * Static pass-through helpers that forward transition-group and nested-scroll-axes queries and
 * updates directly to the given ViewGroup, adding no logic of their own.
 */
package app.core;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {

  public static boolean isTransitionGroup(ViewGroup viewGroup) {
    return viewGroup.isTransitionGroup();
  }

  public static void setTransitionGroup(ViewGroup viewGroup, boolean isTransitionGroup) {
    viewGroup.setTransitionGroup(isTransitionGroup);
  }

  /** Returns the current nested scrolling axes for this view. */
  public static int getNestedScrollAxes(ViewGroup viewGroup) {
    return viewGroup.getNestedScrollAxes();
  }
}
