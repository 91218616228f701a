/*
 * Animates the alpha of a SwipeRefreshLayout's circular progress drawable from startOffset to
 * endOffset.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshOffsetAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;
    public final int startOffset;
    public final int endOffset;

    public RefreshOffsetAnimation(SwipeRefreshLayout swipeRefreshLayout, int i, int i2) {
        super();
        this.refreshLayout = swipeRefreshLayout;
        this.startOffset = i;
        this.endOffset = i2;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        CircularProgressDrawable progressDrawable = this.refreshLayout.ˏˏ;
        int i = this.startOffset;
        // Linear interpolation truncated to int: start 76, end 255 and f 0.5 give 165.5, which is
        // set as 165. The values reach setAlpha without clamping.
        progressDrawable.setAlpha((int) ((this.endOffset - i) * f + i));
    }
}
