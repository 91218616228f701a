/*
 * Provides two static helpers for a preview screen. One checks that each preview view in a binding
 * is non-null and packs them into a PreviewCardState. The other measures the text bounds of a
 * character range, measuring run by run with each span's metrics when metric-affecting spans
 * change inside the range, and in a single call otherwise.
 */
package app.core;

import android.graphics.Rect;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class PreviewSourceFactory {
    /**
     * Each view is null-checked under its field name before use, so a missing view fails here
     * rather than later inside PreviewCardState.
     */
    public static final PreviewCardState bindPreviewViews(ActivityBinding2 activityBinding2) {
        NullChecks.checkParameter(activityBinding2, "<this>");
        LinearLayout linearLayout = activityBinding2.emptyPreviewPanel;
        NullChecks.checkExpressionValue(linearLayout, "emptyPreviewPanel");
        LinearLayout linearLayout2 = (LinearLayout) activityBinding2.previewContentLL;
        NullChecks.checkExpressionValue(linearLayout2, "previewContentLL");
        SeekBar seekBar = (SeekBar) activityBinding2.previewSeekBar;
        NullChecks.checkExpressionValue(seekBar, "previewSeekBar");
        TextView textView = (TextView) activityBinding2.previewPlayTimeTv;
        NullChecks.checkExpressionValue(textView, "previewPlayTimeTv");
        TextView textView2 = (TextView) activityBinding2.previewDurationTv;
        NullChecks.checkExpressionValue(textView2, "previewDurationTv");
        LinearLayout linearLayout3 = (LinearLayout) activityBinding2.playPreviewBtn;
        NullChecks.checkExpressionValue(linearLayout3, "playPreviewBtn");
        AppCompatImageView appCompatImageView = (AppCompatImageView) activityBinding2.playBtnIcon;
        NullChecks.checkExpressionValue(appCompatImageView, "playBtnIcon");
        TextView textView3 = activityBinding2.playBtnText;
        NullChecks.checkExpressionValue(textView3, "playBtnText");
        return new PreviewCardState(linearLayout, linearLayout2, seekBar, textView, textView2, linearLayout3, appCompatImageView, textView3);
    }

    // Measures span by span when metric-affecting spans are present, summing widths.
    public static final Rect measureTextBounds(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // Searching from i - 1 also catches a span that starts exactly at i; a result equal to
            // i2 means no metric change in the range, so the single-call path below is used.
            if (spanned.nextSpanTransition(i - 1, i2, MetricAffectingSpan.class) != i2) {
                Rect rect = new Rect();
                Rect rect2 = new Rect();
                // One scratch paint is reset from the base paint on each run, so changes from one
                // run's spans never carry into the next.
                TextPaint textPaint2 = new TextPaint();
                while (i < i2) {
                    int i3 = spanned.nextSpanTransition(i, i2, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(i, i3, MetricAffectingSpan.class);
                    textPaint2.set(textPaint);
                    for (MetricAffectingSpan metricAffectingSpan : spans) {
                        // Zero-length spans are skipped, so they do not alter the metrics.
                        if (spanned.getSpanStart(metricAffectingSpan) != spanned.getSpanEnd(metricAffectingSpan)) {
                            metricAffectingSpan.updateMeasureState(textPaint2);
                        }
                    }
                    TextMeasureUtil.measureTextBounds(textPaint2, charSequence, i, i3, rect2);
                    // Widths add up from a left edge of 0, while top and bottom widen to the
                    // extremes, e.g. runs 30 and 20 wide with tops -12 and -16 give right 50 and
                    // top -16.
                    rect.right += rect2.width();
                    rect.top = Math.min(rect.top, rect2.top);
                    rect.bottom = Math.max(rect.bottom, rect2.bottom);
                    i = i3;
                }
                return rect;
            }
        }
        // Plain text, or spanned text with no metric change in the range, is measured in one call.
        Rect rect3 = new Rect();
        TextMeasureUtil.measureTextBounds(textPaint, charSequence, i, i2, rect3);
        return rect3;
    }
}
