/*
 * Provides a priority-gated log call whose only visible effect is printing a given throwable's
 * stack trace, a debug shortcut that passes that gate, and a helper that attaches a saved-state
 * registry owner to a view as a keyed tag.
 */
package app.core;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Locale;

public abstract class AppUtils {
    public static void log(int priority, Object tag, Throwable throwable, String str, Object... format) {
        // Calls below priority 5 return at once; debug passes exactly 5, so its calls always go
        // through.
        if (priority >= 5) {
            String className;
            if (tag instanceof Class) {
                className = ((Class<?>) tag).getSimpleName();
            } else {
                // Reached only for a tag that is not a Class; a null tag throws
                // NullPointerException here.
                className = tag.getClass().getSimpleName();
            }
            // The tag and the message are built but not written anywhere.
            "FileDownloader.".concat(className);

            int debugLevel = DebugFlags.debugLevel;
            // A format string that does not fit its arguments throws IllegalFormatException here,
            // before any stack trace is printed.
            String.format(Locale.ENGLISH, str, format);

            if (throwable != null) {
                throwable.printStackTrace();
            }
        }
    }

    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ViewTreeIds.view_tree_saved_state_registry_owner, owner);
    }

    public static void debug(Object tag, String str, Object... format) {
        log(5, tag, null, str, format);
    }
}
