/*
 * Keeps only the activity it acts on, in a public final field set at construction.
 */
package app.core;

import android.app.Activity;

/** Closing of the signed-in account from a screen: shows the completion tip there, or clears the session. */
public final class AccountCloseHandler {
    public final Activity activity;

    public AccountCloseHandler(Activity activity) {
        this.activity = activity;
    }
}
