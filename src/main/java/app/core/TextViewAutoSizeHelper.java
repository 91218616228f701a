/*
 * Static forwarders to TextView's auto-size text API, which the platform added in API level 26.
 * Each method passes its arguments through unchanged and adds no checks.
 */
package app.core;

import android.widget.TextView;

public abstract class TextViewAutoSizeHelper {
    public static int getMaxTextSize(TextView textView) {
        return textView.getAutoSizeMaxTextSize();
    }

    public static int getMinTextSize(TextView textView) {
        return textView.getAutoSizeMinTextSize();
    }

    public static int getStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    public static int[] getAvailableSizes(TextView textView) {
        return textView.getAutoSizeTextAvailableSizes();
    }

    public static int getTextType(TextView textView) {
        return textView.getAutoSizeTextType();
    }

    /**
     * Arguments in the platform's order: minimum size, maximum size, step granularity, then the
     * TypedValue unit used for all three.
     */
    public static void setUniformSizeConfig(TextView textView, int i, int i2, int i3, int i4) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(i, i2, i3, i4);
    }

    /**
     * iArr lists the allowed sizes, all given in unit i.
     */
    public static void setPresetSizes(TextView textView, int[] iArr, int i) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(iArr, i);
    }

    /**
     * i is the auto-size type handed to setAutoSizeTextTypeWithDefaults.
     */
    public static void setDefaultSizes(TextView textView, int i) {
        textView.setAutoSizeTextTypeWithDefaults(i);
    }
}
