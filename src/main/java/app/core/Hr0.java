package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Row layout policy for a horizontal arrangement and vertical alignment. */
public final class Hr0 {
    private Hr0() {
    }

    public static MeasurePolicy ʻ(Object arrangement, Object alignment, Object composer) {
        return RowKt.rowMeasurePolicy((Arrangement.Horizontal) arrangement, (Alignment.Vertical) alignment,
                (Composer) composer, 0);
    }
}
