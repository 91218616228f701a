/*
 * Exposes Compose's Android composition locals as static fields, read once at class load. CONTEXT
 * and LocalContext are the same key, so providing either one provides both. These are keys, not
 * values: a value can be read from them only inside a composition.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose's Android composition locals: the host view, its context and configuration. */
public final class AndroidLocals {
    public static final ProvidableCompositionLocal<View> LOCAL_VIEW = AndroidCompositionLocals_androidKt.getLocalView();
    public static final ProvidableCompositionLocal<Context> LocalContext = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<Context> CONTEXT = LocalContext;
    public static final ProvidableCompositionLocal<Configuration> LocalConfig =
            AndroidCompositionLocals_androidKt.getLocalConfiguration();

    private AndroidLocals() {
    }
}
