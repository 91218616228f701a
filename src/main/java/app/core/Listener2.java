/*
 * Callback invoked with a Drawable once it is ready for use.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface Listener2 {
    void onDrawableReady(Drawable imageDrawable);
}
