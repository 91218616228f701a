/*
 * Static helpers that remove the render effect from a RenderNode or a View, and set a
 * TrackChangeEvent builder's track state to 0.
 */
package app.core;

import android.graphics.RenderNode;
import android.media.metrics.TrackChangeEvent;
import android.view.View;

public abstract class RenderEffectCompat {
	public static void clearRenderEffect(RenderNode renderNode) {
		renderNode.setRenderEffect(null);
	}

	public static void resetTrackState(TrackChangeEvent.Builder builder) {
		int state = 0;
		builder.setTrackState(state);
	}

	public static void clearViewRenderEffect(View view) {
		view.setRenderEffect(null);
	}
}
