/*
 * Opens one of two legal pages in the in-app web view, choosing the title string and the address
 * by kind, and returns Unit.
 */
package app.core;


import kotlin.Unit;
import android.app.Activity;

import com.ab.main.ui.module.web.WebViewActivity;

/** A tap on an agreement link: kinds 0 and 7 open the user agreement, 1 and 8 the privacy policy. */
public final class AgreementLinkAction implements CancelSignal {
    public final Activity activity;
    public final int kind;

    public AgreementLinkAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kinds 0 and 7 open the agreement; every other kind, not just 1 and 8, falls through
        // to the privacy policy.
        if (kind == 0 || kind == 7) {
            WebViewActivity.intentThis(activity, activity.getString(StringIds.str_notice),
                    "https://web.site.example/useragreement.html");
        } else {
            WebViewActivity.intentThis(activity, activity.getString(StringIds.str_agreement_title2),
                    "https://web.site.example/privacypolicy.html");
        }
        return kotlin.Unit.INSTANCE;
    }
}
