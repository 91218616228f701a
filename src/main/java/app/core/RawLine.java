/*
 * Value holder filled once in the constructor. The lists are raw types and are kept as the same
 * references passed in, so later changes to them show through.
 */
package app.core;

import android.graphics.Rect;

import java.util.List;

/** A recognized text line as the recognizer returns it: text, bounds, corner points, language and its elements. */
public final class RawLine {
    public final String text;
    public final Rect bounds;
    public final List cornerPoints;
    public final String language;
    public final List elements;

    public RawLine(String text, Rect bounds, List cornerPoints, String language, List elements) {
        this.text = text;
        this.bounds = bounds;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.elements = elements;
    }
}
