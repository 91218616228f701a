/*
 * An immutable pair; listener is untyped and unchecked, so it may be null.
 */
package app.core;

/** Reads a source input for a collecting data source, with an optional listener of the bytes read. */
public final class SourceCollector {
    public final SourceInput input;
    public final Object listener;

    public SourceCollector(SourceInput input, Object listener) {
        this.input = input;
        this.listener = listener;
    }
}
