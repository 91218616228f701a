/*
 * Static entry points for BoringLayout, Android's layout for simple single-line text: one builds a
 * layout and one measures text for its metrics. Both pass their arguments unchanged to
 * IntentCompat.
 */
package app.core;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class TextLayouts {
    /**
     * metrics should describe the same text and paint as charSequence and textPaint, as
     * BoringLayout expects.
     */
    public static final BoringLayout makeBoringLayout(
            CharSequence charSequence,
            TextPaint textPaint,
            int width,
            Layout.Alignment alignment,
            float spacingMultiplier,
            float spacingAdd,
            BoringLayout.Metrics metrics,
            boolean includePadding,
            boolean useFallbackLineSpacing,
            TextUtils.TruncateAt truncateAt,
            int ellipsizedWidth) {
        return IntentCompat.create(charSequence, textPaint, width, alignment, spacingMultiplier, spacingAdd, metrics, includePadding, useFallbackLineSpacing, truncateAt, ellipsizedWidth);
    }

    public static final BoringLayout.Metrics measureBoringMetrics(
            CharSequence charSequence,
            TextPaint textPaint,
            TextDirectionHeuristic textDirectionHeuristic) {
        return IntentCompat.measure(charSequence, textPaint, textDirectionHeuristic);
    }
}
