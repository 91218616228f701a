/*
 * Caches whether the system is in night mode and applies that to the status bar icons. init must
 * run before apply, because apply only reads the cached flag.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/** Reads the day/night setting once and styles a screen's status bar to match it. */
public final class ThemeHelper {
    private static boolean nightMode;

    private ThemeHelper() {
    }

    public static void init() {
        Context context = AppContextHolder.context;
        // If there is no context yet, the flag stays false and screens get the day style.
        nightMode = context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(!nightMode);
    }
}
