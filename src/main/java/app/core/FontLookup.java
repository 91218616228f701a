/*
 * Asks emoji2 for the default font-request config and wraps it in a FontLoader when one exists.
 */
package app.core;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** Finds the system emoji font provider; null when the device has none. */
public final class FontLookup {
    private FontLookup() {
    }

    public static FontLookupResult find(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        // DefaultEmojiCompatConfig.create returns null when no provider is found, and that null
        // passes straight through.
        return config == null ? null : new FontLookupResult(new FontLoader(config));
    }
}
