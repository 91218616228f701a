/*
 * Computes how far an ellipsized text line reaches past the layout's edge. This covers
 * left-to-right lines whose left is negative and right-to-left lines whose right exceeds the
 * width. Any other line gives 0.
 */
package app.core;

import android.graphics.Paint;
import android.text.Layout;

public abstract class EllipsisOffsets {
    public static final FeedbackBinding DEFAULT = new FeedbackBinding(0);

    public static final float getEllipsisLeftOffset(Layout layout, int lineIndex, Paint paint) {
        float lineLeft = layout.getLineLeft(lineIndex);
        TextEngine engine = TextEngineHolder.INSTANCE;
        // Example: lineLeft -20, an ellipsis start at 80 and an ellipsis 10 wide give a width of
        // 110. With layout width 100 the result is 20 + (100 - 110) = 10, or 20 - 5 = 15 when the
        // alignment maps to 1.
        if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == 1 && lineLeft < 0.0f) {
            int lineStart = layout.getLineStart(lineIndex);
            float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart);
            float ellipsisEnd = ellipsisStart - lineLeft;
            // width of the visible text up to and including the ellipsis
            float ellipsizedWidth = paint.measureText("\u2026") + ellipsisEnd;
            // A null alignment, or one not mapping to 1, subtracts the full spare width. An
            // alignment mapping to 1 halves it.
            Layout.Alignment align = layout.getParagraphAlignment(lineIndex);
            return ((align != null && LayoutAlignmentMap.$SwitchMap$android$text$Layout$Alignment[align.ordinal()] == 1) ? (Math.abs(lineLeft) + ((layout.getWidth() - ellipsizedWidth) / 2.0f)) : (Math.abs(lineLeft) + (layout.getWidth() - ellipsizedWidth)));
        }
        return 0.0f;
    }

    public static final float getEllipsisRightOffset(Layout layout, int lineIndex, Paint paint) {
        TextEngine engine = TextEngineHolder.INSTANCE;
        if (layout.getEllipsisCount(lineIndex) > 0) {
            // Mirror case: width 100, lineRight 120, an ellipsis start at 40 and an ellipsis width
            // of 10 give 90. The result is -20 - 10 = -30, or -20 - 5 = -25 when the alignment
            // maps to 1.
            if (layout.getParagraphDirection(lineIndex) == -1 && layout.getWidth() < layout.getLineRight(lineIndex)) {
                int lineStart = layout.getLineStart(lineIndex);
                float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart);
                float ellipsisEnd = layout.getLineRight(lineIndex) - ellipsisStart;
                // width of the visible text up to and including the ellipsis
                float ellipsizedWidth = paint.measureText("\u2026") + ellipsisEnd;
                Layout.Alignment align = layout.getParagraphAlignment(lineIndex);
                return ((align != null && LayoutAlignmentMap.$SwitchMap$android$text$Layout$Alignment[align.ordinal()] == 1) ? ((layout.getWidth() - layout.getLineRight(lineIndex)) - ((layout.getWidth() - ellipsizedWidth) / 2.0f)) : ((layout.getWidth() - layout.getLineRight(lineIndex)) - (layout.getWidth() - ellipsizedWidth)));
            }
        }
        return 0.0f;
    }
}
