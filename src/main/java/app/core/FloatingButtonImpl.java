/*
 * Drives the look and motion of a floating button built on a PreviewImageView. It covers per-state
 * elevation animators, the icon's transform matrix, show/hide and transform animator sets, padding
 * derived from elevation, and shape updates to its drawables. The constructor registers one 100 ms
 * animator per state set in stateAnimators, and onStateChanged passes the view's drawable state to
 * that list, which runs the matching animator. Subclasses supply elevation, background and padding
 * rules through the abstract hooks. calculatePadding feeds updatePadding, which sets the
 * background and padding on the PreviewImageView held by shadowHelper.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import com.google.android.material.internal.StateListAnimator;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FloatingButtonImpl {

    // 状态动画插值器
    public static final TimeInterpolator motionInterpolator = AnimMath.DEFAULT_INTERPOLATOR;

    // 常量（属性 ID，从 theme 读取）
    public static final int motionDurationLong = R.attr.motionDurationLong2;
    public static final int motionEasingEmphasized = R.attr.motionEasingEmphasizedInterpolator;
    public static final int motionDurationMedium = R.attr.motionDurationMedium1;
    public static final int motionEasingEmphasizedAccelerate = R.attr.motionEasingEmphasizedAccelerateInterpolator;

    /**
     * State sets for stateAnimators, registered from most to least specific because the list runs
     * the first set the current state contains; EMPTY_STATE matches any state and so must stay
     * last.
     */
    public static final int[] PRESSED_ENABLED_STATE =
            new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE =
            new int[] {
                    android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled
            };
    public static final int[] FOCUSED_ENABLED_STATE =
            new int[] {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE =
            new int[] {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE = new int[] {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE = new int[] {};

    public final PreviewImageView view;
    /**
     * updatePadding casts its ref to PreviewImageView and gives that view the background and
     * padding, so the ref must hold one.
     */
    public final RefHolder shadowHelper;
    public ShapeAppearanceModel shapeAppearance;
    public ShapeBackgroundDrawable shapeDrawable;
    public Drawable contentBackground;
    public ShapeOutlineDrawable borderDrawable;
    public LayerDrawable backgroundLayers;
    /**
     * Added to the elevation in calculatePadding when pressedEnabled is true.
     */
    public float shadowMargin;
    public float shadowRadius;
    public float shadowOffsetY;
    public float scaleFactor = 1F;
    /**
     * When false, calculatePadding ignores elevation and shadowMargin, leaving only the compat
     * term.
     */
    public boolean pressedEnabled = true;

    public int animationState = 0;

    /**
     * 图标如何进行变换
     */
    public final Matrix iconMatrix = new Matrix();
    /**
     * Scratch rectangles reused by calculateIconMatrix on every call, holding the drawable's
     * intrinsic size and the icon box.
     */
    public final RectF iconRect = new RectF();
    public final RectF iconBounds = new RectF();

    /**
     * Enables the compat term in calculatePadding: half the gap between sizeDimension and the
     * view's own size.
     */
    public boolean compatPadding;
    public MotionHelper motionHelper;
    public MotionTimingSpec hideMotionSpec;
    public MotionTimingSpec showMotionSpec;
    public Animator currentAnimator;
    public int sizeDimension;
    /**
     * Side of the square box the icon is fitted into; 0 leaves the icon matrix as identity.
     */
    public int maxImageSize;

    /**
     * 变换监听器
     */
    public ArrayList transformListeners;

    /**
     * 取消显示监听器
     */
    public ArrayList hideListeners;

    /**
     * 显示监听器
     */
    public ArrayList showListeners;

    public final Rect contentPadding = new Rect();

    /**
     * The elevation animator of each view state; state changes pick the one to run.
     */
    public final StateListAnimator stateAnimators;

    public FloatingButtonImpl(PreviewImageView view, RefHolder shadowViewDelegate) {
        this.view = view;
        this.shadowHelper = shadowViewDelegate;

        stateAnimators = new StateListAnimator();
        // The cast runs for every subclass, so every instance must be a DefaultFloatingButtonImpl;
        // the state listeners take that type.
        DefaultFloatingButtonImpl impl = (DefaultFloatingButtonImpl) this;

        // 创建动画器
        ValueAnimator animator = createAnimator(new StateListenerAnimator(impl, 1));
        stateAnimators.addState(PRESSED_ENABLED_STATE, animator);

        ValueAnimator animator1 = createAnimator(new StateListenerAnimator(impl, 0));
        stateAnimators.addState(HOVERED_FOCUSED_ENABLED_STATE, animator1);

        ValueAnimator animator2 = createAnimator(new StateListenerAnimator(impl, 0));
        stateAnimators.addState(FOCUSED_ENABLED_STATE, animator2);

        ValueAnimator animator3 = createAnimator(new StateListenerAnimator(impl, 0));
        stateAnimators.addState(HOVERED_ENABLED_STATE, animator3);

        ValueAnimator animator4 = createAnimator(new StateListenerAnimator(impl, 2));
        stateAnimators.addState(ENABLED_STATE, animator4);

        // The catch-all EMPTY_STATE, reached only when the state lacks enabled, runs a
        // ZeroScaleListener instead of a StateListenerAnimator.
        ValueAnimator animator5 = createAnimator(new ZeroScaleListener(impl));
        stateAnimators.addState(EMPTY_STATE, animator5);

        rotation = view.getRotation();

    }

    public float rotation;

    /**
     * Each state animator runs a 0-to-1 fraction over 100 ms. The listener is added as both a
     * lifecycle and an update listener, so it sees start and end as well as every frame.
     */
    public static ValueAnimator createAnimator(ValueAnimationListener listener) {
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(motionInterpolator);
        animator.setDuration(100L);
        animator.addListener(listener);
        animator.addUpdateListener(listener);
        animator.setFloatValues(0.0F, 1.0F);
        return animator;
    }

    public final void calculateIconMatrix(float scale, Matrix matrix) {
        // Reset first, so with no drawable or with maxImageSize 0 the result is the identity
        // matrix.
        matrix.reset();

        Drawable drawable = view.getDrawable();
        if (drawable != null && maxImageSize != 0) {
            RectF drawableBounds = iconRect;
            RectF canvasBounds = iconBounds;

            drawableBounds.set(0, 0, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            canvasBounds.set(0, 0, (float) maxImageSize, (float) maxImageSize);

            // Fits the drawable into the box with its aspect ratio kept, then scales it about the
            // box centre. For example, a 48x24 drawable in a box of 24 scales by 0.5 to 24x12 with
            // a 6 px top offset, and a scale of 0.5 then shrinks it to 12x6 around (12, 12).
            matrix.setRectToRect(drawableBounds, canvasBounds, Matrix.ScaleToFit.CENTER);
            matrix.postScale(scale, scale, maxImageSize / 2.0F, maxImageSize / 2.0F);
        }
    }

    /**
     * Builds alpha, X-scale, Y-scale and icon-matrix animators that play together, each timed by
     * the spec entry of its name; both scale animators share the "scale" entry.
     */
    public final AnimatorSet createVisibilityAnimator(MotionTimingSpec spec, float alpha, float scale, float iconScale) {
        ArrayList<Animator> animators = new ArrayList<>();

        PreviewImageView target = view;

        // 透明度动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, alpha);
        spec.get("opacity").setAnimator(alphaAnimator);
        animators.add(alphaAnimator);

        // X 缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, View.SCALE_X, scale);
        spec.get("scale").setAnimator(scaleXAnimator);
        animators.add(scaleXAnimator);

        // Y 缩放动画
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, View.SCALE_Y, scale);
        spec.get("scale").setAnimator(scaleYAnimator);
        animators.add(scaleYAnimator);

        // 变换矩阵动画
        Matrix targetMatrix = iconMatrix;
        calculateIconMatrix(iconScale, targetMatrix);
        // The end matrix is copied because iconMatrix is shared scratch that later
        // calculateIconMatrix calls overwrite.
        ObjectAnimator iconAnimator = ObjectAnimator.ofObject(
                target, new IconMatrixProperty(), new IconMatrixEvaluator(this), new Matrix(targetMatrix));
        spec.get("iconScale").setAnimator(iconAnimator);
        animators.add(iconAnimator);

        AnimatorSet set = new AnimatorSet();
        CommandValidator.playTogether(set, animators);
        return set;
    }

    public void setBackgroundTintList(ColorStateList tint) {
        // Does nothing until contentBackground exists.
        if (contentBackground != null) {
            TintHelper.setTintList(contentBackground, ColorStateHelper.wrap(tint));
        }
    }

    /**
     * The model is stored even when no drawable exists yet. The border drawable only gets a direct
     * field write, so it is invalidated explicitly to redraw.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (shapeDrawable != null) {
            shapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }
        if (contentBackground instanceof ShapeAppearanceTarget) {
            ((ShapeAppearanceTarget) contentBackground).setShapeAppearanceModel(shapeAppearance);
        }
        if (borderDrawable != null) {
            borderDrawable.shapeAppearance = shapeAppearance;
            borderDrawable.invalidateSelf();
        }
    }

    public abstract void onElevationsChanged(float elevation, float hovered, float pressed);

    public abstract float getElevation();

    public abstract void updateBackgroundColor(
            ColorStateList rippleColor,
            PorterDuff.Mode tintMode,
            ColorStateList backgroundTint,
            int borderWidth);

    public void onStateChanged(int[] state) {
        stateAnimators.setState(state);
    }

    public abstract void onAttachedStateChanged();

    public abstract void onShadowChanged();

    public abstract void onPaddingChanged();

    public abstract boolean shouldAddPadding();


    /**
     * 计算 padding
     */
    public void calculatePadding(Rect rect) {
        // With compatPadding on, a sizeDimension of 56 and a view size of 40, the compat term is
        // 8. Elevation 6 plus shadowMargin 0.5 gives 6.5, so left/right = max(8, 7) = 8 and
        // top/bottom = max(8, ceil 9.75) = 10. A view larger than sizeDimension clamps the compat
        // term to 0.
        int minCompatPadding = compatPadding ? Math.max((sizeDimension - view.getSizeDimension()) / 2, 0) : 0;
        float elevation = pressedEnabled ? getElevation() + shadowMargin : 0;

        int minPadding = Math.max(minCompatPadding, (int) Math.ceil((float) elevation));
        int pairedMinPadding = Math.max(minCompatPadding, (int) Math.ceil((float) (elevation * 1.5F)));

        rect.set(minPadding, pairedMinPadding, minPadding, pairedMinPadding);
    }

    // 按计算出的 padding 更新背景与视图内边距
    public final void updatePadding() {
        Rect rect = contentPadding;
        // Refreshes contentPadding before it is used for both the background inset and the view
        // padding.
        calculatePadding(rect);
        NullChecks.checkNotNull(backgroundLayers, "Didn't initialize content background");
        // When padding is added, the background layers are inset by the computed padding on each
        // side; otherwise the layers are applied unchanged.
        if (shouldAddPadding()) {
            InsetDrawable drawable = new InsetDrawable(backgroundLayers, rect.left, rect.top, rect.right, rect.bottom);
            PreviewImageView.applyBackground((PreviewImageView) shadowHelper.ref, drawable);
        } else {
            LayerDrawable drawable = backgroundLayers;
            if (drawable != null) {
                PreviewImageView.applyBackground((PreviewImageView) shadowHelper.ref, drawable);
            }
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        PreviewImageView target = (PreviewImageView) shadowHelper.ref;
        target.shadowPadding.set(left, top, right, bottom);
        int padding = target.imagePadding;
        // Padding is the shadow padding plus imagePadding on each side; rect (8,10,8,10) with an
        // imagePadding of 4 gives (12,14,12,14).
        target.setPadding(left + padding, top + padding, right + padding, bottom + padding);
    }

    public final void updateSpinScale() {
        // For each entry, the shape's scale follows the view's Y scale only while the view is
        // visible (0 is View.VISIBLE) and the translator's state is 1; otherwise it is 0. A null
        // list means no work.
        if (transformListeners != null) {

            Iterator i = transformListeners.iterator();
            while(i.hasNext()){

                HandlerEntry data = (HandlerEntry) i.next();

                MenuTranslator translator = (MenuTranslator)data.instance.value;

                ShapeBackgroundDrawable drawable = translator.shape;

                View view = data.view;

                float scale = 0.0F;
                if(view.getVisibility() == 0 && translator.state == 1){
                    scale = view.getScaleY();
                }

                drawable.setScale(scale);
            }
        }
    }

    public final void updateTranslationState() {
        // Copies each active entry's view translation into its shape state, invalidating only when
        // a value changed. It then sets the shape's scale from the view's Y scale, or to 0 when
        // the view is not visible.
        if (transformListeners != null) {

            Iterator i = transformListeners.iterator();
            while(i.hasNext()){

                HandlerEntry data = (HandlerEntry) i.next();

                MenuTranslator translator = (MenuTranslator)data.instance.value;

                if (translator.state != 1) continue;

                View view = data.view;

                float newTranslationX = view.getTranslationX();
                if (MenuTranslator.getState(translator).translationX != newTranslationX) {
                    MenuTranslator.getState(translator).translationX = newTranslationX;
                    translator.shape.invalidateSelf();
                }
                // Negated and floored at 0, so translationY -12 gives an offset of 12 and
                // translationY 5 gives 0.
                float newTranslationY = -view.getTranslationY();
                float translationYOffset = Math.max(0.0f, newTranslationY);
                if (MenuTranslator.getState(translator).maxOffset != translationYOffset) {
                    MenuTranslator.getState(translator).setMaxOffset(translationYOffset);
                    translator.shape.invalidateSelf();
                }
                float scale = 0.0F;
                if(view.getVisibility() == 0){
                    scale = view.getScaleY();
                }

                ShapeBackgroundDrawable drawable = translator.shape;

                drawable.setScale(scale);
            }
        }
    }

    /**
     * Captures the current alpha, scales, scaleFactor and icon matrix as start values. A single
     * 0-to-1 animator drives PreviewAnimationListener, which moves each value from its start to
     * the given targets.
     */
    public final AnimatorSet createTransformAnimator(float alpha,float scale,float iconScale,int durationMs,int interpolator){

        AnimatorSet set = new AnimatorSet();

        ArrayList<Animator> animators = new ArrayList<>();

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);

        PreviewImageView view = this.view;

        float startAlpha = view.getAlpha();                 // 透明度
        float startScaleX = view.getScaleX();            // x缩放
        float startScaleY = view.getScaleY();            // y缩放
        float startImageScale = scaleFactor;                // 图标缩放

        // Copied so that later writes to iconMatrix do not move the animation's starting point.
        Matrix startMatrix = new Matrix(iconMatrix);

        // 更新图标矩阵动画
        animator.addUpdateListener(new PreviewAnimationListener(this,startAlpha,alpha,startScaleX,
                scale,startScaleY,startImageScale,iconScale,startMatrix));

        animators.add(animator);

        CommandValidator.playTogether(set,animators);

        Context context = view.getContext();
        Resources resources = context.getResources();
        int defaultDuration = resources.getInteger(R.integer.material_motion_duration_long_1);

        // Duration and interpolator are resolved through AgreementHelper from the durationMs and
        // interpolator arguments, falling back to material_motion_duration_long_1 and the
        // decelerate interpolator.
        set.setDuration((long) AgreementHelper.resolveIntAttr(context,durationMs,defaultDuration));

        TimeInterpolator defaultInterpolator = AnimMath.DECELERATE_INTERPOLATOR;

        defaultInterpolator = AgreementHelper.resolveMotionEasing(context,interpolator,defaultInterpolator);
        set.setInterpolator(defaultInterpolator);
        return set;
    }
}
