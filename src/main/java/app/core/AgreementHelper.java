/*
 * Static helpers for a user-agreement prompt and for reading motion easing from the theme. For the
 * agreement, bindAgreement turns the agreement text into four clickable spans. At submit time,
 * requireAgreement either shakes the agreement row or records acceptance and moves on to
 * initialization and a dialog. For easing, resolveMotionEasing turns a theme attribute into an
 * interpolator, parsing cubic-bezier(...) and path(...) strings with the smaller parsing helpers.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class AgreementHelper {

    public static void applyAgreementLinks(final Activity activity, final CheckBox checkBox, TextView contentTv) {
        String a1 = activity.getString(StringIds.str_agreement_1);
        a1.getClass();
        String a2 = activity.getString(StringIds.str_agreement_2);
        a2.getClass();
        String a3 = activity.getString(StringIds.str_agreement_3);
        a3.getClass();
        String a4 = activity.getString(StringIds.str_agreement_4);
        a4.getClass();
        // The four pieces are joined in order and each span covers exactly one piece, so span
        // offsets are running sums of lengths. Pieces of length 5, 4, 3 and 6 give spans 0-5, 5-9,
        // 9-12 and 12-18.
        String fullText = a1 + a2 + a3 + a4;
        final int linkColor = ContextServices.getColor(activity, ColorResources.color_link_text);
        final int textColor = ContextServices.getColor(activity, ColorResources.color_999999);
        SpannableString span = new SpannableString(fullText);
        int end1 = a1.length();
        // The first and third spans use the plain text color and take the checkbox as their action
        // target. The second and fourth use the link color and open agreement link 0 or 1.
        span.setSpan(new ClickSpan(checkBox, textColor, 1), 0, end1, 33);
        int start2 = a1.length();
        int end2 = a2.length() + start2;
        span.setSpan(new ClickSpan(new AgreementLinkAction(activity, 0), linkColor, 0), start2, end2, 33);
        int start3 = a2.length() + start2;
        int end3 = a3.length() + start3;
        span.setSpan(new ClickSpan(checkBox, textColor, 1), start3, end3, 33);
        int start4 = a3.length() + start3;
        int end4 = a4.length() + start4;
        span.setSpan(new ClickSpan(new AgreementLinkAction(activity, 1), linkColor, 0), start4, end4, 33);
        contentTv.setText(span);
        // The click spans receive taps only because LinkMovementMethod is set. Highlight color 0
        // is fully transparent, so a tapped span shows no highlight.
        contentTv.setHighlightColor(0);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void bindAgreement(View rootView, final CheckBox checkBox, final Activity activity) {
        TextView textView = (TextView) rootView.findViewById(ViewIds.agreementContentTv);
        // A layout without the agreement text view is left untouched, and no checkbox listener is
        // attached either.
        if (textView == null) {
            return;
        }
        applyAgreementLinks(activity, checkBox, textView);
        checkBox.setOnCheckedChangeListener(new AgreementCheckListener(0));
    }

    public static float parseControlPoint(int position, String[] controlPoints) {
        // Throws NumberFormatException for non-numeric text and IllegalArgumentException outside 0
        // to 1 inclusive, so 0.5 passes and 1.2 fails.
        float controlPoint = Float.parseFloat(controlPoints[position]);
        if (controlPoint < 0.0f || controlPoint > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + controlPoint);
        }
        return controlPoint;
    }

    public static boolean isFunctionCall(String arg, String functionCall) {
        // Needs both the name plus an opening parenthesis as prefix and a closing parenthesis as
        // suffix. "path(M0,0)" matches "path", but "path M0" does not.
        return arg.startsWith(functionCall + "(") && arg.endsWith(")");
    }

    public static int resolveIntAttr(Context context, int attrResId, int defaultValue) {
        TypedValue typedValue = DispatcherProvider.resolveAttr(context, attrResId);
        // Returns the default when the attribute does not resolve or its value type is not 16, so
        // only that kind of typed value supplies its data.
        return (typedValue == null || typedValue.type != 16) ? defaultValue : typedValue.data;
    }

    public static TimeInterpolator resolveMotionEasing(Context context, int attrResId, Interpolator defaultInterpolator) {
        TypedValue easingTypedValue = new TypedValue();
        // An attribute that does not resolve falls back to the given default interpolator instead
        // of failing.
        if (!context.getTheme().resolveAttribute(attrResId, easingTypedValue, true)) {
            return defaultInterpolator;
        }
        if (easingTypedValue.type != 3) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        CharSequence charSequence = easingTypedValue.string;
        String easingValueString = String.valueOf(charSequence);
        if (!isFunctionCall(easingValueString, "cubic-bezier") && !isFunctionCall(easingValueString, "path")) {
            // A string in neither function form is treated as an interpolator resource and loaded
            // by its resource id.
            return AnimationUtils.loadInterpolator(context, easingTypedValue.resourceId);
        }
        if (isFunctionCall(easingValueString, "cubic-bezier")) {
            // 13 is the length of "cubic-bezier(", so the substring is the text between the
            // parentheses. "cubic-bezier(0.4,0,0.2,1)" yields "0.4,0,0.2,1", which splits into
            // four points.
            String functionContent = easingValueString.substring(13, easingValueString.length() - 1);
            String[] controlPoints = functionContent.split(",");
            if (controlPoints.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.length);
            }
            return EasingInterpolators.cubicBezier(parseControlPoint(0, controlPoints), parseControlPoint(1, controlPoints), parseControlPoint(2, controlPoints), parseControlPoint(3, controlPoints));
        }
        if (isFunctionCall(easingValueString, "path")) {
            // 5 skips "path(", and dropping the last character removes the closing parenthesis.
            String pathData = easingValueString.substring(5, easingValueString.length() - 1);
            Path path = new Path();
            ParsedPathSegment[] segments = AudioFormatResolver.parsePathData(pathData);
            // Failures while applying the segments are rethrown with the path text attached, so
            // the bad value shows in the message.
            try {
                ParsedPathSegment.applyToPath(segments, path);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error in parsing " + pathData, e);
            }
            return EasingInterpolators.fromPath(path);
        }
        throw new IllegalArgumentException("Invalid motion easing type: " + easingValueString);
    }

    public static void requireAgreement(View rootView, CheckBox checkBox, final Activity activity, CancelSignal cancelSignal) {
        // With the box unticked nothing is recorded: the user gets a toast and, if the text view
        // exists, a haptic tick and a shake of the agreement row, or of the root view when that
        // row is absent.
        if (!checkBox.isChecked()) {
            Logger3.toast(StringIds.str_agreement_tip, false);
            View agreementLL = rootView.findViewById(ViewIds.agreementLL);
            if (agreementLL == null) {
                agreementLL = rootView;
            }
            final TextView tv = (TextView) rootView.findViewById(ViewIds.agreementContentTv);
            if (tv != null) {
                final CheckBox cb = (CheckBox) rootView.findViewById(ViewIds.checkbox);
                agreementLL.performHapticFeedback(17);
                AgreementShakeListener listener = new AgreementShakeListener(activity, cb, tv);
                // short vertical shake to point the user at the unchecked agreement
                TranslateAnimation shake = new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, 0.0f, 0, 10.0f);
                // CycleInterpolator(3) swings the 10-unit vertical translation back and forth
                // three times within 400 ms.
                shake.setInterpolator(new CycleInterpolator(3.0f));
                shake.setDuration(400L);
                shake.setAnimationListener(listener);
                agreementLL.startAnimation(shake);
            }
            return;
        }
        // The current time is stored under AGREEMENT_VERSION before SDK initialization, so
        // initialization and the dialog run only once the box is checked.
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
        SdkInitializer.init(AppContextHolder2.get());
        AgreementDialog.show(activity, null, cancelSignal);
    }
}
