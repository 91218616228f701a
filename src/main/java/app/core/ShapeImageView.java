/*
 * An ImageView that passes its own animation start and end callbacks to an optional listener and
 * recolors a ShapeDrawable background in place.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ShapeImageView extends ImageView {
    public Animation.AnimationListener animationListener;

    @Override // android.view.View
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            // The listener receives the view's current animation, and nothing is forwarded when no
            // listener is set.
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override // android.view.View
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override // android.widget.ImageView
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ShapeImageView(Context context) {
        super(context);
    }

    @Override // android.view.View
    public final void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored through its paint; since super is not
        // called, any other background, or none, is left unchanged.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
