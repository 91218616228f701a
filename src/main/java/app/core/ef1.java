package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** A colour resource read in composition, as Compose's packed colour value (colorResource). */
public final class ef1 {
    private ef1() {
    }

    public static long ʻ(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
