/*
 * Adapts a settings row to SetNormalComponent and turns a null tip into an empty string.
 */
package app.core;

import androidx.compose.runtime.Composer;

import com.ab.main.ui.components.items.SetNormalComponentKt;

import kotlin.jvm.functions.Function0;

/** SettingItem is a clickable settings row. */
public final class SettingItems {
    private SettingItems() {
    }

    public static void SettingItem(String title, String tip, boolean showArrow, Function0 onClick, Composer composer, int changed) {
        // changed is not forwarded; 0 is passed for both trailing int arguments.
        SetNormalComponentKt.SetNormalComponent(title, tip == null ? "" : tip, showArrow, onClick, composer, 0, 0);
    }
}
