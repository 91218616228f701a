/*
 * Builds and shows the new-version dialog from a VersionInfo. The forced flag drives three things
 * together: the don't-remind checkbox is hidden, back and outside taps cannot cancel, and no later
 * button is added, so update now is the only way out. Update now hands the url to CheckUpdateUtil
 * only when it is non-empty. Later stores the version code as skipped only when the checkbox is
 * ticked.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ab.main.R;
import com.ab.main.ui.utils.CheckUpdateUtil;

/**
 * The new-version dialog: "update now" downloads and installs the APK (CheckUpdateUtil); "later"
 * may mark this version as not to be offered again. A forced update can be neither dismissed nor
 * postponed.
 */
public final class UpdateHelper {
    private UpdateHelper() {
    }

    public static void showUpdateDialog(Activity activity, VersionInfo info) {
        boolean must = info.isMustUpdate();
        // Inflated without a parent view; setView below places it inside the dialog.
        View content = activity.getLayoutInflater().inflate(R.layout.layout_new_version_tip, null);
        ((TextView) content.findViewById(ViewIds.contentTv)).setText(info.getContent());
        CheckBox notTip = content.findViewById(ViewIds.notTipCb);
        // Only the later button reads this checkbox, and that button is not added for a forced
        // update, so showing it then would have no effect.
        notTip.setVisibility(must ? View.GONE : View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(info.getTitle())
                .setView(content)
                .setCancelable(!must)
                .setPositiveButton(StringIds.str_update_now, (dialog, which) -> {
                    // A null or empty url makes the button only close the dialog, with no download
                    // started.
                    if (!TextUtils.isEmpty(info.getUrl())) {
                        // The forced flag is set on CheckUpdateUtil before downApk is called, so
                        // it is already in place when the download begins.
                        CheckUpdateUtil.INSTANCE.setMustUpdate(must);
                        CheckUpdateUtil.INSTANCE.downApk(activity, info.getUrl());
                    }
                });
        if (!must) {
            builder.setNegativeButton(StringIds.str_later, (dialog, which) -> {
                if (notTip.isChecked()) {
                    // Stores the skipped version's code under NO_TIP_VERSION; with the box
                    // unchecked, later only closes the dialog and stores nothing.
                    MmkvStore.putInt2("NO_TIP_VERSION", info.getVersionCode());
                }
            });
        }
        builder.show();
    }
}
