/*
 * Static helper with no state.
 */
package app.core;

import android.content.Context;

/** Tells the user why a login or account request failed. */
public final class LoginResultHelper {
    private LoginResultHelper() {
    }

    /** Shows the failed response's message (nothing for a silent response); mode is the caller's display mode. */
    public static void showLoginError(Context context, BuyHistoryPage response, Object mode) {
        // Only the response decides what is shown; it goes straight to ErrorHandler.handleError.
        ErrorHandler.handleError(response);
    }
}
