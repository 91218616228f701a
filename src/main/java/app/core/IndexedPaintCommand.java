/*
 * Paint command for the range between two indices; IndexSource turns both into drawing values
 * against the canvas and scope on each call before the scope draws that range. drawAll does the
 * same and also passes the list of material paints.
 */
package app.core;

import java.util.List;

public final class IndexedPaintCommand implements PaintCommand, PaintListCommand {
    public final IndexSource source;
    public final int startIndex;

    public final int endIndex;

    public IndexedPaintCommand(IndexSource source, int startIndex, int endIndex) {
        this.source = source;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void draw(PaintTarget scope, PaintCanvas canvas) {
        // Indices are resolved on every draw rather than stored, so each result reflects the
        // current canvas and scope.
        scope.drawRange(source.resolve(canvas, scope, startIndex), source.resolve(canvas, scope, endIndex));
    }

    @Override
    public void drawAll(PaintTarget scope, PaintCanvas canvas, List materialPaints) {
        scope.drawRangeWith(source.resolve(canvas, scope, startIndex), source.resolve(canvas, scope, endIndex), materialPaints);
    }
}
