/*
 * Changes the status bar style by editing the decor view's system UI visibility bits. The window
 * and keyboard controller are stored once in final fields.
 */
package app.core;

import android.view.View;
import android.view.Window;

/** System bar appearance through the window's system UI flags (before API 30). */
public final class LegacyInsetsController extends InsetsControllerBase {
    public final Window window;
    public final Holder3 keyboardController;

    public LegacyInsetsController(Window window, Holder3 keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        View decor = window.getDecorView();
        // The current flags are read first, so toggling the light-status bit leaves every other
        // system UI flag as it was.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
