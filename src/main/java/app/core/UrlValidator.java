/*
 * Static check deciding whether text may be loaded by the web export; only the scheme is
 * inspected.
 */
package app.core;

import android.net.Uri;

import java.util.Locale;

/** Checks what the web export may load: only http(s) page addresses; file, content, javascript and other schemes are blocked. */
public final class UrlValidator {
    private UrlValidator() {
    }

    public static boolean isBlocked(String content) {
        // Null is treated as empty text, which has no scheme and so is not blocked.
        String text = content == null ? "" : content.trim();
        String scheme = Uri.parse(text).getScheme();
        if (scheme == null) {
            // Scheme-less text, such as a relative path or plain words, is allowed through.
            return false;
        }
        // Lower-casing with the root locale makes HTTP and Https match whatever the device
        // language.
        String lower = scheme.toLowerCase(Locale.ROOT);
        return !lower.equals("http") && !lower.equals("https");
    }
}
