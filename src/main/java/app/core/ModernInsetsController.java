/*
 * Sets status bar icon brightness in two ways: through the decor view's legacy flag when a window
 * is attached, and always through the controller's appearance bits.
 */
package app.core;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/** System bar appearance through the platform WindowInsetsController (API 30+). */
public final class ModernInsetsController extends InsetsControllerBase {
    public final WindowInsetsController controller;
    public final Holder3 keyboardController;
    public Window window;

    public ModernInsetsController(WindowInsetsController controller, Holder3 keyboardController) {
        this.controller = controller;
        this.keyboardController = keyboardController;
    }

    /** Dark status bar icons for a light background when light is true. */
    public void setLightStatusBars(boolean light) {
        // Without an attached window only the controller path below runs.
        if (window != null) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared, and other visibility flags are
            // kept. Example: flags 0 with light true become 0x2000.
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The mask limits the change to that one bit, so passing 0 with it clears light icons
        // without touching other appearance bits.
        controller.setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
