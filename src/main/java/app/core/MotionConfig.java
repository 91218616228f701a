/*
 * Reads motion settings from the target view's theme when the object is built: one easing
 * interpolator and three durations. Each theme attribute is resolved with a set value passed
 * alongside it. The values are kept in final fields for subclasses.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

public abstract class MotionConfig {
    public final View view;

    public final int shortDuration;

    public final TimeInterpolator interpolator;

    public final int mediumDuration;

    public final int quickDuration;

    /**
     * This is not set in the constructor, so it stays null until assigned.
     */
    public MotionCallback callback;

    public MotionConfig(View target) {
        Context context = target.getContext();
        // A cubic Bezier with control points (0,0) and (0,1), passed with the easing attribute.
        TimeInterpolator standardDecelerateInterpolator = CubicBezierFactory.create(0f, 0f, 0f, 1f);
        // Values passed with each duration attribute, in milliseconds: medium 300, short 150,
        // quick 100.
        int mediumMillis = 300;
        int shortMillis = 150;
        int quickMillis = 100;
        interpolator = AgreementHelper.resolveMotionEasing(context,
                ThemeAttrs.motionEasingStandardDecelerateInterpolator,
                standardDecelerateInterpolator);
        mediumDuration =
                AgreementHelper.resolveIntAttr(context,
                        ThemeAttrs.motionDurationMedium2,
                        mediumMillis);
        shortDuration =
                AgreementHelper.resolveIntAttr(context,
                        ThemeAttrs.motionDurationShort3,
                        shortMillis);
        quickDuration =
                AgreementHelper.resolveIntAttr(context,
                        ThemeAttrs.motionDurationShort2,
                        quickMillis);
        // The target view is stored after every theme value is resolved from its context.
        view = target;
    }
}
