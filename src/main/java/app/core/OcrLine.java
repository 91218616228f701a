/*
 * One recognised text line: text, bounds, corner points and language go to BaseElement, and the
 * line also holds its list of elements.
 */
package app.core;

import android.graphics.Rect;

import java.util.AbstractList;
import java.util.List;

public final class OcrLine extends BaseElement {
    public final List elements;

    public OcrLine(RawLine line) {
        super(line.text, line.bounds, line.cornerPoints, line.language);
        MappingFunction mapper = new MappingFunction(4);
        // Raw elements are converted one by one through MappingFunction(4).
        this.elements = ListUtils.transform(line.elements, mapper);
    }

    public OcrLine(String text, Rect bounds, List cornerPoints, String language, AbstractList elements) {
        super(text, bounds, cornerPoints, language);
        this.elements = elements;
    }
}
