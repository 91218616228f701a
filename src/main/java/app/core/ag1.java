package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** A string resource read in composition (stringResource under a shortened name). */
public final class ag1 {
    private ag1() {
    }

    public static String ʼ(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
