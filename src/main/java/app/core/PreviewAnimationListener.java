/*
 * Applies one step of a preview animation from a ValueAnimator's value. It interpolates the
 * preview's alpha and its X and Y scales, and it computes a translation. That translation is both
 * stored on the holder and used to rebuild the icon matrix. The same targetMatrix object is
 * overwritten on every update and then set on the preview.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

public final class PreviewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
        public final FloatingButtonImpl holder;
        public final float startAlpha;
        public final float endAlpha;
        public final float startScaleX;
        public final float endScale;
        public final float startScaleY;
        public final float startTranslate;
        public final float endTranslate;
        public final Matrix targetMatrix;

        public PreviewAnimationListener(FloatingButtonImpl holder, float startAlpha,
                                        float endAlpha, float startScaleX,
                                        float endScale, float startScaleY,
                                        float startTranslate, float endTranslate,
                                        Matrix targetMatrix) {
            this.holder = holder;
            this.startAlpha = startAlpha;
            this.endAlpha = endAlpha;
            this.startScaleX = startScaleX;
            this.endScale = endScale;
            this.startScaleY = startScaleY;
            this.startTranslate = startTranslate;
            this.endTranslate = endTranslate;
            this.targetMatrix = targetMatrix;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            // The animator must produce Float values; any other value type fails this cast.
            float fraction = (float) animator.getAnimatedValue();
            // Alpha is computed with a 0 to 0.2 window passed to lerpInRange, while the other
            // properties pass only the fraction to lerp.
            holder.previewView
                    .setAlpha(AnimMath.lerpInRange(startAlpha, endAlpha, 0.0F, 0.2F, fraction));
            PreviewImageView preview = holder.previewView;
            // Both scales end at endScale but start from their own values, so X and Y may differ
            // until the end.
            float scaleX = AnimMath.lerp(startScaleX, endScale, fraction);
            preview.setScaleX(scaleX);
            holder.previewView.setScaleY(AnimMath.lerp(startScaleY, endScale, fraction));
            // The translation stored for the label is also given, together with targetMatrix, to
            // calculateIconMatrix, and the matrix is then applied to the preview.
            holder.labelTranslation = AnimMath.lerp(startTranslate, endTranslate, fraction);
            float translation = AnimMath.lerp(startTranslate, endTranslate, fraction);
            holder.calculateIconMatrix(translation, targetMatrix);
            holder.previewView.setImageMatrix(targetMatrix);
        }
    }
