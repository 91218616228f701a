/*
 * A plain holder whose fields are set once in the constructor; the lists are kept as passed, with
 * raw element types.
 */
package app.core;

import java.util.List;

/** Text with its styled ranges (styles) and annotation ranges (markers), each a SpanRange; null lists mean none. */
public final class StyledTextSource {
    public final String text;
    public final List styles;
    public final List markers;

    public StyledTextSource(String text, List styles, List markers) {
        this.text = text;
        this.styles = styles;
        this.markers = markers;
    }
}
