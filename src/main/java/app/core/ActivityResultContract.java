/*
 * Pass-through contract: the intent given to launch is started unchanged, and the outcome comes
 * back unwrapped.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/** Starts the given intent for a result and returns the result code with the data (kind 1, the only one used). */
public final class ActivityResultContract extends androidx.activity.result.contract.ActivityResultContract<Intent, ActivityResult> {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The ActivityResult here is the androidx one, because the single-type import shadows
        // app.core.ActivityResult; intent may be null when the started activity returned no data.
        return new ActivityResult(resultCode, intent);
    }
}
