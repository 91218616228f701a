package app.core;

import android.content.Context;
import android.text.SpannableString;

/** Texts of the screen-record permission tip shown before system audio recording: the request and its highlighted notes. */
public final class ApplyTipSpans {
    private ApplyTipSpans() {
    }

    public static CharSequence firstSpan(Context context) {
        // Builds the two parts of the screen-record tip from string resources. firstSpan returns
        // the request text, and secondSpan joins the three highlight strings with newlines into
        // one SpannableString that carries no spans, so any styling is left to the caller.
        return context.getString(StringIds.str_apply_screen_record);
    }

    public static SpannableString secondSpan(Context context) {
        return new SpannableString(context.getString(StringIds.str_apply_screen_record_highlight_system) + "\n"
                + context.getString(StringIds.str_apply_screen_record_highlight_scope) + "\n"
                + context.getString(StringIds.str_apply_screen_record_highlight_reassure));
    }
}
