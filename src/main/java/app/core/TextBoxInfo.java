/*
 * An immutable value that holds one recognised item's text, bounding Rect and corner-point list,
 * plus a displayValue kept apart from text. The Rect and list are stored as given, not copied, so
 * later changes made by the caller show through.
 */
package app.core;

import android.graphics.Rect;

import java.util.List;

/** A recognised piece of text (or a barcode's value): the text, its bounding box, corner points and display text. */
public final class TextBoxInfo {
    public final String text;
    public final Rect rect;
    public final List cornerPoints;
    public final String displayValue;

    public TextBoxInfo(String text, Rect rect, List cornerPoints, String displayValue) {
        this.text = text;
        this.rect = rect;
        this.cornerPoints = cornerPoints;
        this.displayValue = displayValue;
    }
}
