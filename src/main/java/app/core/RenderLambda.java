/*
 * A drawing callback that draws the scope's content and then paints the captured fill on top, at
 * the captured offset and size, in the captured style.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RenderLambda extends Lambda implements Action2 {
    public final long $dstOffset;
    public final long $dstSize;
    public final PaintStyle $style;
    public final FillSource $this_drawWithCache;

    public RenderLambda(FillSource fill, long dstOffset, long dstSize, PaintStyle style) {
        super(1);
        this.$this_drawWithCache = fill;
        this.$dstOffset = dstOffset;
        this.$dstSize = dstSize;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        Event6 scope = (Event6) obj;
        // Content is drawn first, so the fill lands over it.
        scope.drawContent();
        DrawOps.drawFill(scope, this.$this_drawWithCache, this.$dstOffset, this.$dstSize, 0.0f, this.$style, 104);
        return Unit.INSTANCE;
    }
}
