package app.core;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The context of the composition (LocalContext.current). */
public final class Ve1 {
    private Ve1() {
    }

    public static Context ʼ(Composer composer) {
        return (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    }
}
