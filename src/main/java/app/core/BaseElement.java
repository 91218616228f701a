/*
 * Immutable base for pieces of recognized text: subclasses pass the text, bounding box, corner
 * points and language once to the constructor, and the fields are never reassigned.
 */
package app.core;

import android.graphics.Rect;

import java.util.List;

/** A piece of recognized text (a line or an element): the text, its bounding box, corner points and language. */
public abstract class BaseElement {
    public final String text;
    public final Rect bounds;
    public final List cornerPoints;
    public final String language;

    protected BaseElement(String text, Rect bounds, List cornerPoints, String language) {
        this.text = text;
        this.bounds = bounds;
        this.cornerPoints = cornerPoints;
        this.language = language;
    }
}
