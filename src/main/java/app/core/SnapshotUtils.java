/*
 * Two static helpers: one loads a drawable through the shared DrawableManager, and the other
 * registers a node's state reads with its owner's snapshot observer.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class SnapshotUtils {
    public static Drawable loadDrawable(Context context, int resId) {
        return DrawableManager.getInstance().getDrawable(context, resId);
    }

    public static final void observeReads(ObservedNode node, CancelSignal onValueChangedForScope) {
        // The reader is created once and cached on the node, so repeated calls observe with the
        // same reader object.
        StateReader reader = node.cachedReader;
        if (reader == null) {
            reader = new StateReader((ReadSource) node);
            node.cachedReader = reader;
        }
        ((AndroidOwner) Owners.ownerOf(node)).getSnapshotObserver().observe(reader, TrackSource.READ, onValueChangedForScope);
    }
}
