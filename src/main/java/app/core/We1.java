package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/** Clips the content to a shape (Modifier.clip). */
public final class We1 {
    private We1() {
    }

    public static Modifier ʻ(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
