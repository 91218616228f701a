/*
 * Only the application context is kept, so an activity passed in is not held; rendererMode starts
 * at 0.
 */
package app.core;

import android.content.Context;

/** Settings a player's renderers are built with: the context and the extension renderer mode (0 off, 1 on, 2 prefer). */
public final class RendererOptions {
    public final Context context;
    public int rendererMode;

    public RendererOptions(Context context) {
        this.context = context.getApplicationContext();
    }
}
