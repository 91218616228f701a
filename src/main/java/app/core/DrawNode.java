/*
 * Draw modifier node that caches what it draws. The first draw after an invalidation clears
 * holder.result, runs CacheBuildTask under state-read observation, and requires the task to set a
 * result; later draws reuse that result. invalidateDraw clears the flag and the result and
 * requests a redraw. onComplete and onReset both invalidate, so the next draw after either of them
 * rebuilds the result.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawNode extends ModifierNode implements DrawableNode, LayoutInfo, EventListener2 {
    public final DrawCacheScope holder;
    public final Action2 owner;
    public boolean hasDrawn;

    public DrawNode(DrawCacheScope scope, DrawBlock block) {
        this.holder = scope;
        this.owner = block;
        // Links the scope back to this node so the scope can reach it.
        scope.node = this;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return NodeUtils.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final DensityInfo getDensityInfo() {
        return NodeUtils.requireLayoutNode(this).density;
    }

    public final void invalidateDraw() {
        this.hasDrawn = false;
        this.holder.result = null;
        DrawInvalidator.invalidate(this);
    }

    @Override
    public final void onEvent(DrawScope drawScope) {
        if (!this.hasDrawn) {
            this.holder.result = null;
            // Rebuild the cached result while state reads are observed
            ObserverUtils.observeReads(this, new CacheBuildTask(this, 1, this.holder));
            if (this.holder.result == null) {
                // Reached when the build task ran but set no result; drawing cannot go on without
                // one.
                throw new IllegalStateException("DrawResult not defined, did you forget to call onDraw?".toString());
            }
            this.hasDrawn = true;
        }
        DrawResult result = this.holder.result;
        Intrinsics.checkNotNull(result);
        result.resultCallback.invoke(drawScope);
    }

    @Override
    public final long getPackedSize() {
        return SizeUtils.toSize(NodeUtils.requireCoordinator(this, 128).measuredSize);
    }

    @Override
    public final void onComplete() {
        invalidateDraw();
    }

    @Override
    public final void onReset() {
        invalidateDraw();
    }
}
