/*
 * Holds AudioVolumeBarsView's attribute array and, for each attribute, its index into that array.
 * A view passes the array to obtainStyledAttributes and reads each value at the matching index.
 */
package app.core;

import com.ab.main.R;

/**
 * Styleables of the app's own views (res/values/attrs.xml).
 */
public abstract class Styleables {
    public static int[] AudioVolumeBarsView = R.styleable.AudioVolumeBarsView;
    public static int AudioVolumeBarsView_barColor = R.styleable.AudioVolumeBarsView_barColor;
    public static int AudioVolumeBarsView_barCount = R.styleable.AudioVolumeBarsView_barCount;
    public static int AudioVolumeBarsView_barGap = R.styleable.AudioVolumeBarsView_barGap;
    public static int AudioVolumeBarsView_barWidth = R.styleable.AudioVolumeBarsView_barWidth;
    public static int AudioVolumeBarsView_minBarHeight = R.styleable.AudioVolumeBarsView_minBarHeight;
}
