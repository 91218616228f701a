/*
 * CancelSignal whose run performs one RecordConfigActivity action chosen by caseId and returns
 * Unit. Cases 0 and 2 and any other value call resumeAfterPermission. Case 1 opens WebViewActivity
 * on a help page chosen by the device brand, titled with the user-guide string.
 */
package app.core;

import android.content.Intent;
import android.os.Build;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import java.util.Locale;
import kotlin.Unit;

public final class RecordConfigAction2 implements CancelSignal {
    public final int caseId;
    public final RecordConfigActivity activity;

    public RecordConfigAction2(RecordConfigActivity recordConfigActivity, int i) {
        this.caseId = i;
        this.activity = recordConfigActivity;
    }

    @Override // app.core.CancelCheck
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        RecordConfigActivity recordConfigActivity = this.activity;
        switch (this.caseId) {
            case 0:
                int i = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                recordConfigActivity.resumeAfterPermission();
                return unit;
            case 1:
                int i2 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                int str_user_guide = StringIds.str_user_guide;
                CxwkApplication application = CxwkApplication.instance;
                // The page title comes from the str_user_guide resource id.
                String n = PathUtils.getString(str_user_guide, "getString(...)");
                String BRAND = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(BRAND, "BRAND");
                // Locale.ROOT keeps the query value the same across device languages, so brand
                // "ACME" becomes "acme" even where a Turkish default would turn "I" into a dotless
                // i.
                String lowerCase = BRAND.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // The lowercased brand becomes the p query value at the end of the help URL.
                String u = "https://www.recorder-help.example/help/openautostart?p=".concat(lowerCase);
                // These checks throw if the activity or the URL is null, before the Intent is
                // built.
                Intrinsics.checkNotNullParameter(recordConfigActivity, "context");
                Intrinsics.checkNotNullParameter(u, "url");
                Intent intent = new Intent(recordConfigActivity, WebViewActivity.class);
                // The three extras use fixed string keys, so whatever reads them must use the same
                // names.
                intent.putExtra("KEY_TITLE", n);
                intent.putExtra("KEY_URL", u);
                intent.putExtra("SHOW_COPY_TYPE", false);
                // The activity itself starts the page, so no new-task flag is needed.
                recordConfigActivity.startActivity(intent);
                return unit;
            case 2:
                int i3 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                recordConfigActivity.resumeAfterPermission();
                return unit;
            default:
                int i4 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                recordConfigActivity.resumeAfterPermission();
                return unit;
        }
    }
}
