/*
 * Snaps a RecyclerView so that the child nearest the center of its scrolling axis ends up
 * centered. attachToRecyclerView installs the scroll listener and this object as fling listener,
 * then snaps once. findSnapView picks the closest child, calculateDistanceToFinalSnap measures its
 * offset on each axis, and snapToTarget smooth-scrolls by that offset. Orientation helpers are
 * cached and rebuilt whenever the layout manager changes.
 */
package app.core;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public class SnapHelperBase extends OnFlingListener {
   public RecyclerView recyclerView;
   public final SnapScrollListener scrollListener = new SnapScrollListener(this);
   public OrientationHelperImpl horizontalHelper;
   public OrientationHelperImpl verticalHelper;

   /**
    * Returns the child whose center lies closest to the container center, or null when there are
    * no children; because the comparison is strict, ties keep the earlier child.
    */
   public static View findCenterView(LayoutManager layoutManager, OrientationHelper helper) {
      int childCount = layoutManager.getChildCount();
      if (childCount == 0) {
         return null;
      } else {
         View closestChild = null;
         int closestDistance = Integer.MAX_VALUE;
         int start = helper.getMode();
         int halfSpace = helper.getEnd() / 2;

         for(int index = 0; index < childCount; ++index) {
            View child = layoutManager.getChildAt(index);
            // The child center is getDecoratedMeasurementInOther plus half of getViewEnd, and the
            // container center is getMode plus half of getEnd. With getMode 0 and getEnd 1000, a
            // child at 400 with a getViewEnd of 100 has center 450 and distance 50.
            int distance = helper.getDecoratedMeasurementInOther(child) + helper.getViewEnd(child) / 2 - (start + halfSpace);
            distance = Math.abs(distance);
            if (distance < closestDistance) {
               closestChild = child;
               closestDistance = distance;
            }
         }

         return closestChild;
      }
   }

   public final void attachToRecyclerView(RecyclerView view) {
      RecyclerView current;
      // Attaching the same view again does nothing, so listeners are never added twice.
      if ((current = this.recyclerView) == view) {
      } else {
         SnapScrollListener listener = this.scrollListener;
         // The old view loses both listeners before the new one is stored.
         if (current != null) {
            current.removeOnScrollListener(listener);
            this.recyclerView.setOnFlingListener(null);
         }

         this.recyclerView = view;
         if (view == null) {
         } else if (this.recyclerView.getOnFlingListener() != null) {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
         } else {
            this.recyclerView.addOnScrollListener(listener);
            this.recyclerView.setOnFlingListener(this);
            new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
            this.snapToTarget();
         }
      }
   }

   /**
    * Signed form of the centering distance: the same child gives 450 - 500 = -50, meaning its
    * center sits before the container center.
    */
   public static int distanceToCenter(View view, OrientationHelper helper) {
      int position = helper.getDecoratedMeasurementInOther(view);
      int childCenter = helper.getViewEnd(view) / 2 + position;
      position = helper.getMode();
      position += helper.getEnd() / 2;
      return childCenter - position;
   }

   /**
    * The result is {dx, dy}, and an axis the layout manager cannot scroll stays 0.
    */
   public final int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View targetView) {
      int[] distances = new int[2];
      if (layoutManager.canScrollHorizontally()) {
         distances[0] = distanceToCenter(targetView, this.getHorizontalHelper(layoutManager));
      } else {
         distances[0] = 0;
      }

      if (layoutManager.canScrollVertically()) {
         distances[1] = distanceToCenter(targetView, this.getVerticalHelper(layoutManager));
      } else {
         distances[1] = 0;
      }

      return distances;
   }

   public View findSnapView(LayoutManager layoutManager) {
      // Vertical scrolling wins when both axes scroll; when neither does, the result is null.
      if (layoutManager.canScrollVertically()) {
         return findCenterView(layoutManager, this.getVerticalHelper(layoutManager));
      } else {
         return layoutManager.canScrollHorizontally() ? findCenterView(layoutManager, this.getHorizontalHelper(layoutManager)) : null;
      }
   }

   public final OrientationHelper getHorizontalHelper(LayoutManager layoutManager) {
      OrientationHelperImpl helper = this.horizontalHelper;
      if (helper != null) {
         helper = this.horizontalHelper;
         // A cached helper is reused only while it is bound to the identical layout manager;
         // otherwise a new helper built with argument 0 replaces it.
         if (helper.layoutManager == layoutManager) {
            return this.horizontalHelper;
         }
      }

      this.horizontalHelper = new OrientationHelperImpl(layoutManager, 0);
      return this.horizontalHelper;
   }

   public final OrientationHelper getVerticalHelper(LayoutManager layoutManager) {
      OrientationHelperImpl helper = this.verticalHelper;
      if (helper != null) {
         helper = this.verticalHelper;
         if (helper.layoutManager == layoutManager) {
            return this.verticalHelper;
         }
      }

      // Same caching as the horizontal helper, but built with argument 1.
      this.verticalHelper = new OrientationHelperImpl(layoutManager, 1);
      return this.verticalHelper;
   }

   /**
    * Does nothing when no view is attached, no layout manager is set or no child is found.
    */
   public final void snapToTarget() {
      RecyclerView view = this.recyclerView;
      if (view == null) {
      } else {
         LayoutManager layoutManager = view.getLayoutManager();
         if (layoutManager == null) {
         } else {
            View snapView = this.findSnapView(layoutManager);
            if (snapView == null) {
            } else {
               int[] distances = this.calculateDistanceToFinalSnap(layoutManager, snapView);
               // A zero offset on both axes skips the scroll, because the child is already
               // centered.
               if (distances[0] != 0 || distances[1] != 0) {
                  this.recyclerView.smoothScrollBy(distances[0], distances[1]);
               }
            }
         }
      }
   }
}
