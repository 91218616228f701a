/*
 * Static lookups that turn string resources into dialog texts. Nothing is cached, so each call
 * reads the context's current resources and follows its locale.
 */
package app.core;

import android.content.Context;
import android.text.SpannableString;

/** Texts of the permission tip dialogs: accessibility for OCR recording, screen capture for course recording. */
public final class PermissionTips {
    private PermissionTips() {
    }

    public static CharSequence titleSpan(Context context) {
        return context.getString(StringIds.str_apply_accessibility_tip);
    }

    /**
     * Wrapped in a SpannableString so the caller can attach highlight spans to it; the titles stay
     * plain CharSequences.
     */
    public static SpannableString descriptionSpan(Context context) {
        return new SpannableString(context.getString(StringIds.str_apply_accessibility_highlight));
    }

    public static CharSequence titleFor(Context context) {
        return context.getString(StringIds.str_apply_screen_record);
    }

    public static SpannableString messageFor(Context context) {
        return new SpannableString(context.getString(StringIds.str_apply_screen_record_highlight_scope));
    }
}
