/*
 * Immutable once built; constraints stays one packed long, so its limits are split apart only
 * where it is read.
 */
package app.core;

/** A paragraph to lay out: its source, line limit, whether to ellipsize, and the packed size constraints. */
public final class SizedSource {
    public final SourceConfig source;
    public final int maxLines;
    public final boolean ellipsis;
    public final long constraints;

    public SizedSource(SourceConfig source, int maxLines, boolean ellipsis, long constraints) {
        this.source = source;
        this.maxLines = maxLines;
        this.ellipsis = ellipsis;
        this.constraints = constraints;
    }
}
