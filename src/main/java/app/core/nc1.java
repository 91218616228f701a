package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** A drawable resource as a painter, read in composition (painterResource). */
public final class nc1 {
    private nc1() {
    }

    public static Painter ʻ(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
