package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column layout policy: children from the top, aligned horizontally as given. */
public final class rf {
    private rf() {
    }

    public static MeasurePolicy ʻ(Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 0);
    }
}
