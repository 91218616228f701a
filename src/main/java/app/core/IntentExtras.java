/*
 * Static helpers around IntentCompat, which chooses the typed platform lookup where it exists.
 * getParcelable and getSubIntent both end in get, so all three return null for a missing or
 * mismatched extra.
 */
package app.core;

import android.content.Intent;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;

/**
 * Typed reads of Parcelable intent extras that work on every platform level.
 */
public final class IntentExtras {
    /** The extra holding a nested intent to try when the outer one can't be started. */
    public static final String SUB_INTENT_KEY = "sub_intent_key";

    private IntentExtras() {
    }

    /** The Parcelable extra {@code key} when it is a {@code type}; otherwise null. */
    public static <T extends Parcelable> T get(Intent intent, String key, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, key, type);
    }

    public static <T extends Parcelable> T getParcelable(Intent intent, String key, Class<T> type) {
        return get(intent, key, type);
    }

    /** The nested intent under {@link #SUB_INTENT_KEY}, or null. */
    public static Intent getSubIntent(Intent intent) {
        // Also returns null when the extra exists but holds something other than an Intent.
        return get(intent, SUB_INTENT_KEY, Intent.class);
    }
}
