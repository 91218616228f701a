/*
 * Reads a MaterialCalendarItem style resource into an immutable value of insets, three color lists
 * and a stroke width. fromAttributes builds it from resources, and the public constructor allows
 * building one directly.
 */
package app.core;


import androidx.media3.common.ColorInfo;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.ab.main.R;

/** ColorInfo of a calendar day or year cell, read from a MaterialCalendarItem style: insets, colors and stroke width. */
public final class CalendarStyleItem {
    public final Rect insets;
    public final ColorStateList backgroundColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;

    public CalendarStyleItem(Rect insets, ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth) {
        this.insets = insets;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public static CalendarStyleItem fromAttributes(Context context, int styleResId) {
        // Zero is never a valid resource id, so it is rejected before any attributes are read.
        if (styleResId == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        // Each attribute that is absent from the style falls back to the default passed below: 0
        // for insets and stroke width, and null for the colors.
        TypedArray a = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        try {
            // Offsets truncate fractions, so a 0.6px inset gives 0. For the stroke width,
            // getDimensionPixelSize rounds instead and turns any non-zero size into at least 1
            // pixel.
            Rect insets = new Rect(
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
            return new CalendarStyleItem(insets,
                    a.getColorStateList(R.styleable.MaterialCalendarItem_itemFillColor),
                    a.getColorStateList(R.styleable.MaterialCalendarItem_itemTextColor),
                    a.getColorStateList(R.styleable.MaterialCalendarItem_itemStrokeColor),
                    a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0));
        } finally {
            // Recycling in finally returns the TypedArray to the pool even when reading an
            // attribute throws; the array must not be touched after this.
            a.recycle();
        }
    }
}
