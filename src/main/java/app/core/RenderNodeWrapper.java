/*
 * Holds one platform RenderNode named "Compose". It can copy out the node's transform matrix and
 * turn on overlapping rendering, reporting whether that setting changed.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.RenderNode;

public final class RenderNodeWrapper {
    public final RenderNode renderNode = new RenderNode("Compose");

    public final void getMatrix(Matrix outMatrix) {
        this.renderNode.getMatrix(outMatrix);
    }

    public final boolean enableOverlappingRendering() {
        return  renderNode.setHasOverlappingRendering(true);
    }

}
