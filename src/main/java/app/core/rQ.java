package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;

/** Whether the composition is a tool preview (LocalInspectionMode). */
public final class rQ {
    public static final ProvidableCompositionLocal<Boolean> ʻ = InspectionModeKt.getLocalInspectionMode();

    private rQ() {
    }
}
