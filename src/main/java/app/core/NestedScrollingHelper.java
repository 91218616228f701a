/*
 * Tracks the nested-scrolling parent of one view and forwards scroll, fling and stop events to it.
 * startNestedScroll walks up the ancestors and records the first one that accepts, keeping
 * separate slots for touch (type 0) and non-touch (type 1) input. The dispatch methods send events
 * only to the recorded parent, and stopNestedScroll notifies that parent and clears the slot.
 * Parents implementing NestedScrollParent or NestedScrollParent3 are called directly. Others are
 * reached through ParentCompat for type 0 only, with AbstractMethodError swallowed. Every dispatch
 * method returns false without calling a parent while nesting is disabled.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import java.util.Objects;
import java.util.WeakHashMap;

public final class NestedScrollingHelper {
    /**
     * Checked by startNestedScroll and by every dispatch method, but not by stopNestedScroll.
     */
    public boolean nestedScrollingEnabled;
    /**
     * Set by startNestedScroll for type 0 and cleared by stopNestedScroll(0).
     */
    public ViewParent nestedScrollingParent;
    /**
     * Set by startNestedScroll for type 1 and cleared by stopNestedScroll(1).
     */
    public ViewParent nestedScrollingParentNonTouch;
    public final View view;
    /**
     * Lazily created scratch pair used when a caller passes no consumed array. It is shared across
     * calls, so its contents hold only until the next dispatch.
     */
    public int[] tempNestedScrollConsumed;

    public NestedScrollingHelper(View view) {
        this.view = view;
    }

    /**
     * Flings go only to the touch (type 0) parent. The result is false when nesting is disabled,
     * when no parent is recorded, or when the parent lacks the method.
     */
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                try {
                    View target = this.view;
                    return ParentCompat.onNestedFling(parent, target, velocityX, velocityY, consumed);
                } catch (AbstractMethodError e) {
                    // The string is discarded, so the error is swallowed and the method falls
                    // through to return false.
                    Objects.toString(parent);
                }
            }
        }

        return false;
    }

    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                try {
                    View target = this.view;
                    return ParentCompat.onNestedPreFling(parent, target, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
        }

        return false;
    }

    /**
     * unconsumedX selects the parent slot, as the type for getNestedScrollParent. With no motion,
     * offsetInWindow is zeroed and the parent is not called. Otherwise the window location is read
     * before and after the parent call, so offsetInWindow ends up as the view's movement. For
     * example, (0,300) before and (0,260) after gives (0,-40).
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int[] consumed, int[] offsetInWindow, int unconsumedX) {
        if (nestedScrollingEnabled) {
            ViewParent parent = this.getNestedScrollParent(unconsumedX);
            if (parent == null) {
                return false;
            }
            if (dxConsumed == 0 && dyConsumed == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }

                return false;
            }

            View view = this.view;
            int start0 = 0;
            int start1 = 0;
            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                start0 = offsetInWindow[0];
                start1 = offsetInWindow[1];
            }

            int[] currentScroll = consumed;
            if (consumed == null) {
                if (this.tempNestedScrollConsumed == null) {
                    this.tempNestedScrollConsumed = new int[2];
                }

                currentScroll = this.tempNestedScrollConsumed;
            }

            // Zeroed even when the caller supplies the array, so the return value reflects only
            // what this parent reports.
            currentScroll[1] = 0;
            currentScroll[0] = 0;
            View view2 = this.view;

            // Only parents without the interface depend on the type: they are called through
            // ParentCompat for type 0 and skipped otherwise.
            if (parent instanceof NestedScrollParent) {
                ((NestedScrollParent) parent).onNestedScroll(view2, dxConsumed, dyConsumed, currentScroll, unconsumedX);
            } else if (unconsumedX == 0) {
                try {
                    ParentCompat.onNestedScroll(parent, view2, dxConsumed, dyConsumed, currentScroll);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }

            if (offsetInWindow != null) {
                this.view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= start0;
                offsetInWindow[1] -= start1;
            }

            // Returns true only if the parent wrote a nonzero consumed value.
            return currentScroll[0] != 0 || currentScroll[1] != 0;
        }

        return false;
    }

    public final void dispatchNestedScrollUnconsumed(int dyConsumed, int dyUnconsumed, int[] consumed, int unconsumedX) {
        // This wrapper dispatches a vertical-only scroll: the values go in the dy-consumed and
        // dy-unconsumed slots, both dx slots are 0, and no window offset is passed.
        this.dispatchNestedScrollInternal(0, dyConsumed, 0, dyUnconsumed, (int[]) null, unconsumedX, consumed);
    }

    /**
     * Unlike dispatchNestedScroll, this returns true whenever a parent exists and any of the four
     * deltas is nonzero, whatever the parent consumes.
     */
    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int unconsumedX, int[] consumed) {
        if (this.nestedScrollingEnabled) {
            ViewParent viewParent = this.getNestedScrollParent(unconsumedX);
            if (viewParent == null) {
                return false;
            }
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                View view = this.view;
                int offsetYInWindow = 0;
                int offsetXInWindow = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    // offsetYInWindow holds the x coordinate and offsetXInWindow holds the y. Each
                    // is subtracted back from the same index below, so the swapped names do not
                    // change the result.
                    offsetYInWindow = offsetInWindow[0];
                    offsetXInWindow = offsetInWindow[1];
                }

                // A caller-supplied consumed array keeps its existing values and is only added to.
                // Only the scratch pair is zeroed, since it may still hold a previous call's
                // numbers.
                int[] consumedInternal = consumed;
                if (consumed == null) {
                    if (this.tempNestedScrollConsumed == null) {
                        this.tempNestedScrollConsumed = new int[2];
                    }

                    consumedInternal = this.tempNestedScrollConsumed;
                    consumedInternal[0] = 0;
                    consumedInternal[1] = 0;
                }

                View view1 = this.view;
                if (viewParent instanceof NestedScrollParent3) {
                    ((NestedScrollParent3) viewParent).onNestedScrollUnconsumed(view1, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, unconsumedX, consumedInternal);
                } else {
                    // Without the three-part interface, all unconsumed distance is counted as
                    // consumed before the parent is notified. For example, dyUnconsumed 25 adds 25
                    // to consumed[1]. This happens even when no parent call follows.
                    consumedInternal[0] += dxUnconsumed;
                    consumedInternal[1] += dyUnconsumed;
                    if (viewParent instanceof NestedScrollParent) {
                        ((NestedScrollParent) viewParent).onNestedScrollUnconsumed(view1, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, unconsumedX);
                    } else if (unconsumedX == 0) {
                        try {
                            ParentCompat.onNestedScrollUnconsumed(viewParent, view1, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Objects.toString(viewParent);
                        }
                    }
                }

                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= offsetYInWindow;
                    offsetInWindow[1] -= offsetXInWindow;
                }

                return true;
            }

            // The same zeroing as in dispatchNestedScroll when all four deltas are 0.
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }

        return false;
    }

    /**
     * Types other than 0 and 1 have no slot and yield null, so dispatching with them returns
     * false.
     */
    public final ViewParent getNestedScrollParent(int type) {
        if (type == 0) {
            return this.nestedScrollingParent;
        } else {
            return type == 1 ? this.nestedScrollingParentNonTouch : null;
        }
    }

    public final boolean hasNestedScrollingParent(int type) {
        return this.getNestedScrollParent(type) != null;
    }

    /**
     * While nesting was on, ViewApiHelper.stopNestedScroll is called on the view before the flag
     * changes, even when enabled stays true.
     */
    public final void setNestedScrollingEnabled(boolean enabled) {
        if (this.nestedScrollingEnabled) {
            WeakHashMap map = ViewCompat.weakMap;
            ViewApiHelper.stopNestedScroll(this.view);
        }

        this.nestedScrollingEnabled = enabled;
    }

    /**
     * An existing parent for this type returns true at once, even if nesting is disabled. Each
     * ancestor is offered the scroll with this view as target. The child passed is the last View
     * on the path below that ancestor. The first ancestor that accepts is recorded, told via
     * onNestedScrollAccepted, and ends the walk. For type 1, only NestedScrollParent ancestors can
     * accept.
     */
    public final boolean startNestedScroll(int axes, int type) {
        if (this.hasNestedScrollingParent(type)) {
            return true;
        } else if (this.nestedScrollingEnabled) {
            View view = this.view;

            for (ViewParent parent = this.view.getParent(); parent != null; parent = parent.getParent()) {
                boolean accepted = false;
                if (parent instanceof NestedScrollParent) {
                    accepted = ((NestedScrollParent) parent).onStartNestedScroll(view, this.view, axes, type);
                } else if (type == 0) {
                    try {
                        accepted = ParentCompat.onStartNestedScroll(parent, view, this.view, axes);
                    } catch (AbstractMethodError e) {
                        Objects.toString(parent);
                    }
                }

                if (accepted) {
                    if (type == 0) {
                        this.nestedScrollingParent = parent;
                    } else if (type == 1) {
                        this.nestedScrollingParentNonTouch = parent;
                    }

                    if (parent instanceof NestedScrollParent) {
                        ((NestedScrollParent) parent).onNestedScrollAccepted(view, this.view, axes, type);
                    } else if (type == 0) {
                        try {
                            ParentCompat.onNestedScrollAccepted(parent, view, this.view, axes);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }

                    return true;
                }

                // Non-View parents leave the child unchanged, so the next ancestor still receives
                // the nearest View below it.
                if (parent instanceof View) {
                    view = (View) parent;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * This ignores the enabled flag and does nothing when no parent is recorded for the type. The
     * parent is notified before its slot is cleared.
     */
    public final void stopNestedScroll(int type) {
        ViewParent parent = this.getNestedScrollParent(type);
        if (parent != null) {
            if (parent instanceof NestedScrollParent) {
                ((NestedScrollParent) parent).onStopNestedScroll(this.view, type);
            } else if (type == 0) {
                try {
                    View target = this.view;
                    ParentCompat.onStopNestedScroll(parent, target);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }

            if (type == 0) {
                this.nestedScrollingParent = null;
            } else if (type == 1) {
                this.nestedScrollingParentNonTouch = null;
            }
        }

    }

}
