/*
 * Stretches or squeezes a view and counter-scales its direct children as back-gesture progress
 * changes. The constructor reads three maximum pixel distances from resources. applyProgress
 * divides them by the view's current size, interpolates them by progress, and pivots on the edge
 * that the gravity points to.
 */
package app.core;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class BackProgressAnimator extends MotionConfig {
    public final float maxScaleXShrink;
    public final float maxScaleXGrow;
    public final float maxScaleY;

    public BackProgressAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXShrink = resources.getDimension(M3Dimens.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXGrow = resources.getDimension(M3Dimens.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleY = resources.getDimension(M3Dimens.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void applyProgress(float progress, int gravity, boolean swipeFromLeft) {
        float interpolated = interpolator.getInterpolation(progress);
        View view = this.view;
        boolean sameSide = true;
        // Masking with 3 keeps the horizontal gravity bits, which equal 3 only for left gravity
        // once start and end are resolved against the layout direction; sameSide is true when the
        // swipe begins on that same edge.
        boolean isLeftGravity = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
        if (swipeFromLeft != isLeftGravity) {
            sameSide = false;
        }

        int width = view.getWidth();
        int height = view.getHeight();
        // An unmeasured view is left untouched, which also keeps the divisions below from dividing
        // by zero.
        if (width > 0 && height > 0) {
            float shrinkX = this.maxScaleXShrink / width;
            float growX = this.maxScaleXGrow / width;
            float shrinkY = this.maxScaleY / height;
            view.setPivotX(isLeftGravity ? 0.0f : width);
            // Example: width 400, a grow distance of 8 px and interpolated progress 0.5 give growX
            // 0.02 and a delta of 0.01, so scaleX becomes 1.01; from the other edge the delta is
            // negative and the view narrows.
            float scaleXDelta = AnimMath.lerp(0.0f, sameSide ? growX : -shrinkX, interpolated);
            view.setScaleX(scaleXDelta + 1.0f);
            float scaleY = 1.0f - AnimMath.lerp(0.0f, shrinkY, interpolated);
            view.setScaleY(scaleY);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    float pivotX;
                    if (isLeftGravity) {
                        pivotX = (width - childAt.getRight()) + childAt.getWidth();
                    } else {
                        pivotX = -childAt.getLeft();
                    }
                    childAt.setPivotX(pivotX);
                    childAt.setPivotY(-childAt.getTop());
                    float childScaleX = sameSide ? 1.0f - scaleXDelta : 1.0f;
                    // A child's Y scale is the parent's X-to-Y scale ratio times the child's X
                    // scale; a zero parent Y scale falls back to 1 so there is no division by it.
                    float childScaleY = scaleY != 0.0f ? (scaleXDelta + 1.0f) / scaleY * childScaleX : 1.0f;
                    childAt.setScaleX(childScaleX);
                    childAt.setScaleY(childScaleY);
                }
            }
        }
    }
}
