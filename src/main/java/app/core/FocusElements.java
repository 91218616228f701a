/*
 * Holds one shared instance of Compose's non-touch-mode focusable element, created once when the
 * class loads.
 */
package app.core;

import androidx.compose.foundation.FocusableKt$FocusableInNonTouchModeElement$1;

public abstract class FocusElements {
    public static final FocusableKt$FocusableInNonTouchModeElement$1 NON_TOUCH_FOCUSABLE =
      new FocusableKt$FocusableInNonTouchModeElement$1();
}
