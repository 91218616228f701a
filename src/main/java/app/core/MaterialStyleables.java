/*
 * Holds the material library's styleable attribute arrays and their indices, copied from its R
 * class when this class is initialized.
 */
package app.core;

import com.google.android.material.R;

/**
 * Styleables of the material library read by the app's copies of its views, as its R class gives them.
 */
public abstract class MaterialStyleables {
    /**
     * Attribute array passed to obtainStyledAttributes. The fields after it are indices into the
     * TypedArray that call returns and are valid only with this array.
     */
    public static int[] MaterialCalendar = R.styleable.MaterialCalendar;
    /**
     * Example: after obtainStyledAttributes(attrs, MaterialCalendar),
     * getResourceId(MaterialCalendar_dayStyle, 0) reads the day style.
     */
    public static int MaterialCalendar_dayInvalidStyle = R.styleable.MaterialCalendar_dayInvalidStyle;
    public static int MaterialCalendar_daySelectedStyle = R.styleable.MaterialCalendar_daySelectedStyle;
    public static int MaterialCalendar_dayStyle = R.styleable.MaterialCalendar_dayStyle;
    public static int MaterialCalendar_dayTodayStyle = R.styleable.MaterialCalendar_dayTodayStyle;
    public static int MaterialCalendar_rangeFillColor = R.styleable.MaterialCalendar_rangeFillColor;
    public static int MaterialCalendar_yearSelectedStyle = R.styleable.MaterialCalendar_yearSelectedStyle;
    public static int MaterialCalendar_yearStyle = R.styleable.MaterialCalendar_yearStyle;
    public static int MaterialCalendar_yearTodayStyle = R.styleable.MaterialCalendar_yearTodayStyle;
    public static int[] MaterialTextAppearance = R.styleable.MaterialTextAppearance;
    public static int MaterialTextAppearance_android_lineHeight = R.styleable.MaterialTextAppearance_android_lineHeight;
    public static int MaterialTextAppearance_lineHeight = R.styleable.MaterialTextAppearance_lineHeight;
    /**
     * Like every field here, these are static but not final, so a write anywhere changes what
     * every later reader gets.
     */
    public static int[] MaterialTextView = R.styleable.MaterialTextView;
    public static int MaterialTextView_android_lineHeight = R.styleable.MaterialTextView_android_lineHeight;
    public static int MaterialTextView_android_textAppearance = R.styleable.MaterialTextView_android_textAppearance;
    public static int MaterialTextView_lineHeight = R.styleable.MaterialTextView_lineHeight;
}
