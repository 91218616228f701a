/*
 * Click handler for one row of the settings screen. The position captured at construction selects
 * the action, and most actions start another activity with an explicit Intent. Other rows show a
 * revocation confirm dialog, hand account closing to a helper, open in-app web pages with a title
 * and an address, or launch the login screen for a result. A position outside 0 to 9 falls to the
 * default branch and opens SelfInfoDataActivity.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;

import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.set.activity.AboutInfoActivity;
import com.ab.main.ui.module.set.activity.AppPermissionManageActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateActivity;
import com.ab.main.ui.module.set.activity.ExportDataManageActivity;
import com.ab.main.ui.module.set.activity.FeedbackActivity;
import com.ab.main.ui.module.set.activity.SelfInfoDataActivity;
import com.ab.main.ui.module.set.activity.SetActivity;
import com.ab.main.ui.module.set.opertaion.CloseAccountUtil;
import com.ab.main.ui.module.web.WebViewActivity;

public final class SetItemClickListener implements View.OnClickListener {

    /**
     * The position is fixed per listener, so each row needs its own instance.
     */
    public final int position;
    public final SetActivity activity;

    public SetItemClickListener(SetActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetActivity activity = this.activity;
        switch (this.position) {
            case 0: {
                // The dialog config is filled in first: a title and confirm text taken from the
                // app context, plus cancelable set to true. It is then passed to showConfirmDialog
                // together with a SetActivityCallback created with code 1.
                AlertDialogBuilder config = new AlertDialogBuilder();
                String title = AppContextHolder2.get().getString(StringRes.str_agreement_title2);
                config.setTitle(title);
                config.setCancelable(true);
                String confirmText = AppContextHolder2.get().getString(StringRes.str_confirm_revocation);
                config.setConfirmText(confirmText);
                DialogHelper.showConfirmDialog(activity, PathUtils.getStringRes(StringRes.str_revocation_tip, "getString(...)"),
                        config, new SetActivityCallback(activity, 1));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, AboutInfoActivity.class));
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, DeviceMigrateActivity.class));
                return;
            }
            case 3: {
                // Position 3 opens no screen directly; it hands off to CloseAccountUtil, which asks
                // twice before closing the account.
                new CloseAccountUtil(activity).closeAccount();
                return;
            }
            case 4: {
                activity.startActivity(new Intent(activity, ExportDataManageActivity.class));
                return;
            }
            case 5: {
                activity.startActivity(new Intent(activity, AppPermissionManageActivity.class));
                return;
            }
            case 6: {
                // Without a logged-in session only a toast is shown. Otherwise LoginActivity is
                // launched through the activity's result launcher, so its result reaches whatever
                // callback that launcher was registered with. The extras ask it to finish with a
                // result for the credential_setup target.
                if (!UserSession.loggedIn) {
                    Logger3.toast(StringRes.str_login_required_tip, false);
                } else {
                    ActivityResultLauncher launcher = activity.resultLauncher;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("finish_with_result", true);
                    intent.putExtra("auth_target", "credential_setup");
                    launcher.launch(intent);
                }
                return;
            }
            case 7: {
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                return;
            }
            case 8: {
                String title = PathUtils.getStringRes(StringRes.str_notice, "getString(...)");
                // Cases 8 and 9 differ only in their title string and page address; both pass
                // SHOW_COPY_TYPE as true.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("KEY_TITLE", title);
                intent.putExtra("KEY_URL", "https://web.site.example/useragreement.html");
                intent.putExtra("SHOW_COPY_TYPE", true);
                activity.startActivity(intent);
                return;
            }
            case 9: {
                String title = PathUtils.getStringRes(StringRes.str_agreement_title1, "getString(...)");
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("KEY_TITLE", title);
                intent.putExtra("KEY_URL", "https://web.site.example/privacypolicy.html");
                intent.putExtra("SHOW_COPY_TYPE", true);
                activity.startActivity(intent);
                return;
            }
            default: {
                // This branch handles every position not listed above, including negative ones.
                activity.startActivity(new Intent(activity, SelfInfoDataActivity.class));
                return;
            }
        }
    }
}
