package app.core;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

import com.ab.main.ui.components.items.SetNormalComponentKt;

import kotlin.jvm.functions.Function0;

/** invalidApplier reports a composition whose applier cannot hold UI nodes; SettingItem is a clickable settings row. */
public final class SettingItems {
    private SettingItems() {
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static void SettingItem(String title, String tip, boolean showArrow, Function0 onClick, Composer composer, int changed) {
        SetNormalComponentKt.SetNormalComponent(title, tip == null ? "" : tip, showArrow, onClick, composer, 0, 0);
    }
}
