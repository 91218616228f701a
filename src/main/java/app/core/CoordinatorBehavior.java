package app.core;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Interaction behavior plugin for a child view of a {@link CoordinatorLayout}.
 */
public abstract class CoordinatorBehavior {
  /**
   * Every hook has a do-nothing default, so subclasses override only the events they handle.
   */
  public CoordinatorBehavior() {}

  /**
   * Respond to CoordinatorLayout touch events before they are dispatched to child views.
   * <p>
   * <p>Once a Behavior intercepts touch events, the rest of the event stream will
   * be sent to the {@link #onTouchEvent} method.</p>
   * <p>
   * <p>The default implementation of this method always returns false.</p>
   *
   * @param parent The CoordinatorLayout parent view
   * @param child The child view of the CoordinatorLayout this Behavior is associated with
   * @param ev the MotionEvent describing the touch event being processed
   * @return true if this Behavior would like to intercept and take over the event stream.
   *         The default always returns false.
   */
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child,
                                       MotionEvent ev) {
    return false;
  }

  /**
   * Respond to CoordinatorLayout touch events after this Behavior has started
   * {@link #onInterceptTouchEvent intercepting} them.
   * <p>
   * <p>The default implementation of this method always returns false.</p>
   *
   * @param parent The CoordinatorLayout parent view
   * @param child the child view of the CoordinatorLayout this Behavior is associated with
   * @param ev the MotionEvent describing the touch event being processed
   * @return true if this Behavior handled this touch event; the default always returns false.
   */
  public boolean onTouchEvent(CoordinatorLayout parent, View child,
                              MotionEvent ev) {
    return false;
  }

  /**
   * Returning true would mark the area under the child as blocked for interaction; the default
   * leaves it open.
   */
  public boolean blocksInteractionBelow(View child) {
    return false;
  }

  /**
   * Returning true makes the child depend on the given view, so onDependentViewChanged gets called
   * when it moves.
   */
  public boolean layoutDependsOn(View parent, View child) {
    return false;
  }

  public boolean onDependentViewChanged(CoordinatorLayout parent, View child,
                                        View dependency) {
    return false;
  }

  /**
   * Returning false leaves measuring to the parent; true means this behavior measured the child
   * itself.
   */
  public boolean onMeasureChild(CoordinatorLayout parent, View child,
                                int parentWidthMeasureSpec, int widthUsed,
                                int parentHeightMeasureSpec) {
    return false;
  }

  /**
   * Returning false lets the parent lay out the child normally.
   */
  public boolean onLayoutChild(CoordinatorLayout parent, View child,
                               int layoutDirection) {
    return false;
  }

  public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, int nestedScrollAxes, int type, int[] offsetsConsumed, int offsetInWindow) {
   return;
  }

  /**
   * Only a true return here opts into the nested scroll events that follow.
   */
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
    return false;
  }

  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
  }

  /**
   * Adds the unconsumed deltas to consumed, so by default the child takes all leftover scroll;
   * consumed needs at least two entries.
   */
  public void consumeNestedScroll(CoordinatorLayout coordinatorLayout, View child, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
    consumed[0] += dxUnconsumed;
    consumed[1] += dyUnconsumed;
  }

  public void onAttachedToLayoutParams(BehaviorLayoutParams params) {
  }

  public void onDetachedFromLayoutParams() {
  }

  public Parcelable onSaveInstanceState(View child) {
    // The empty state means nothing is saved or restored unless a subclass overrides both methods.
    return View.BaseSavedState.EMPTY_STATE;
  }

  public void onRestoreInstanceState(View child, Parcelable state) {
  }

  public void onViewRemoved(CoordinatorLayout coordinatorLayout, View child) {
  }

  /**
   * False means the behavior does not handle the request and the default handling applies.
   */
  public boolean onRequestChildRectangleOnScreen(View child, Rect rect) {
    return false;
  }

  public boolean onRequestChildRectangle(CoordinatorLayout coordinatorLayout, View child, Rect rect, boolean immediate) {
    return false;
  }
}
