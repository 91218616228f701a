package app.core;

import android.content.Context;

/**
 * Permission-check hook. The flagged variant adds a boolean to the same query.
 */
public interface FlagOverride {
    int checkPermission(Context context, String permName);

    int checkPermissionFlagged(Context context, String permName, boolean flagged);
}
