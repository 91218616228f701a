/*
 * Immutable; for example, start 2 and end 5 cover three characters, at indexes 2, 3 and 4.
 */
package app.core;

/** One styled range of annotated text: the span (style or marker) and its [start, end) character range. */
public final class SpanRange {
    public final Object span;
    public final int start;
    public final int end;

    public SpanRange(Object span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }
}
