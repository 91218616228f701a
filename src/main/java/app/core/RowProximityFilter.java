/*
 * Works as a predicate: invoke takes one element, reads only row, maxGap and imageWidth, and
 * returns TRUE only when the vertical and horizontal tests both pass.
 */
package app.core;

import android.graphics.Rect;

/**
 * Keeps the OCR text hits that lie near a voice row, for the timestamp search above it: the hit starts at or above
 * the row's top and its bottom is at most maxGap above that top (a hit reaching below the top passes), and its
 * horizontal centre lies within the screenshot, so with imageWidth 0 nothing passes. kind is the filter's case
 * number as the callers give it; 1 (near a row) is the only one.
 */
public final class RowProximityFilter implements Action2<Object, Boolean> {
    public final OcrRow row;
    public final int maxGap;
    public final int imageWidth;
    public final int kind;

    public RowProximityFilter(OcrRow row, int maxGap, int imageWidth, int kind) {
        this.row = row;
        this.maxGap = maxGap;
        this.imageWidth = imageWidth;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object arg) {
        // Each element must be a TextHit; anything else throws ClassCastException here.
        Rect bounds = ((TextHit) arg).bounds;
        // Example: row.top 500 and maxGap 200 keep a hit with top 280 and bottom 320, or top 480 and bottom 520.
        boolean nearAbove = bounds.top <= row.top && row.top - bounds.bottom <= maxGap;
        // exactCenterX is a float, so a half-pixel centre such as 10.5 is compared without
        // truncation; both bounds below are inclusive.
        float centerX = bounds.exactCenterX();
        // Example: imageWidth 1080 keeps a hit spanning x 1000 to 1100 (centre 1050), but drops
        // one spanning 1100 to 1200 (centre 1150).
        return nearAbove && centerX >= 0 && centerX <= imageWidth;
    }
}
