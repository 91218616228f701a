package app.core;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** The rectangle shape (RectangleShape). */
public final class e61 {
    public static final Shape ʻ = RectangleShapeKt.getRectangleShape();

    private e61() {
    }
}
