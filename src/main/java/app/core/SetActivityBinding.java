/*
 * Holds fixed references to the settings screen's views, all passed into the constructor and never
 * reassigned. Each row is a LinearLayout, and the only text views show the version and the
 * login-password status. The toolbar is kept as its own nested binding.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of activity_set (the settings screen), in the order SetActivity looks them up. */
public final class SetActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout aboutLL;
    public final LinearLayout agreementLL;
    public final LinearLayout agreementUserLL;
    public final LinearLayout deleteLL;
    public final LinearLayout deviceMigrateLL;
    public final LinearLayout exportDataManageLL;
    public final LinearLayout feedbackLL;
    public final LinearLayout permissionManageLL;
    public final LinearLayout revocationAgreementUserLL;
    public final LinearLayout selfInfoDataLL;
    public final LinearLayout setLoginPasswordLL;
    public final TextView setLoginPasswordStatusTv;
    /**
     * This is a binding of the included toolbar layout rather than a view, so the toolbar's views
     * are reached through its own fields.
     */
    public final ToolbarBinding toolbarLayout;
    public final TextView versionTv;

    /**
     * The constructor only stores; it inflates and looks up nothing, so every argument must
     * already be the matching view from the same inflated layout.
     */
    public SetActivityBinding(LinearLayout rootView, LinearLayout aboutLL, LinearLayout agreementLL,
                              LinearLayout agreementUserLL, LinearLayout deleteLL, LinearLayout deviceMigrateLL,
                              LinearLayout exportDataManageLL, LinearLayout feedbackLL, LinearLayout permissionManageLL,
                              LinearLayout revocationAgreementUserLL, LinearLayout selfInfoDataLL,
                              LinearLayout setLoginPasswordLL, TextView setLoginPasswordStatusTv,
                              ToolbarBinding toolbarLayout, TextView versionTv) {
        this.rootView = rootView;
        this.aboutLL = aboutLL;
        this.agreementLL = agreementLL;
        this.agreementUserLL = agreementUserLL;
        this.deleteLL = deleteLL;
        this.deviceMigrateLL = deviceMigrateLL;
        this.exportDataManageLL = exportDataManageLL;
        this.feedbackLL = feedbackLL;
        this.permissionManageLL = permissionManageLL;
        this.revocationAgreementUserLL = revocationAgreementUserLL;
        this.selfInfoDataLL = selfInfoDataLL;
        this.setLoginPasswordLL = setLoginPasswordLL;
        this.setLoginPasswordStatusTv = setLoginPasswordStatusTv;
        this.toolbarLayout = toolbarLayout;
        this.versionTv = versionTv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
