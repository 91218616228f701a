/*
 * Builds a web view intent for the auto-start guide, with a localized title and a query that
 * carries the device brand. It starts the intent from the activity and returns Unit; kind is
 * accepted but not kept.
 */
package app.core;

import android.content.Intent;
import android.os.Build;

import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import java.util.Locale;

import kotlin.Unit;

/** "How to allow it" of the auto-start tip: opens the guide page for this phone's brand. */
public final class CancelAction implements CancelSignal {
    public final RecordConfigActivity activity;

    public CancelAction(RecordConfigActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Locale.ROOT keeps the lowercase form the same under every device locale, so an "I" in
        // the brand never becomes a dotless "ı" under Turkish rules.
        String brand = Build.BRAND.toLowerCase(Locale.ROOT);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("KEY_TITLE", PathUtils.getString(StringIds.str_user_guide, "getString(...)"));
        intent.putExtra("KEY_URL", "https://www.app-vendor.example/help/openautostart?p=" + brand);
        intent.putExtra("SHOW_COPY_TYPE", false);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
