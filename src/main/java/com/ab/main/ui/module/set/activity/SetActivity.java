/*
 * Builds the settings screen. onCreate inflates the layout, checks that every required child view
 * exists, wraps the views in a SetActivityBinding, sets the toolbar title, gives each row a
 * SetItemClickListener with its own position, and fills the version line. onResume then either
 * hides the login-password status text for a signed-out user or submits a ResumeTask to the
 * activity's own TaskRunner. onResume reads binding, so it relies on onCreate having finished.
 * onCreate throws instead of returning when a view or the version name is missing, so the screen
 * is never shown half-built.
 */
package com.ab.main.ui.module.set.activity;

import androidx.activity.result.ActivityResultLauncher;
import app.core.ActivityResultContract;
import app.core.BaseActivity;
import app.core.CallbackDispatcher2;
import app.core.FfmpegBridge;
import app.core.LayoutResIds;
import app.core.ResumeTask;
import app.core.SetActivityBinding;
import app.core.SetItemClickListener;
import app.core.StringIds;
import app.core.TaskRunner;
import app.core.ToolbarBinding;
import app.core.UserSession;
import app.core.ViewFinder;
import app.core.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SetActivity extends BaseActivity
{
    public static final int modeDefault = 0;
    /**
     * There is one runner per activity instance. Each onResume while logged in submits a new
     * ResumeTask to this same runner.
     */
    public final TaskRunner taskRunner = new TaskRunner(10);
    /**
     * This stays null until every lookup in onCreate succeeds. Nothing in onCreate assigns it on
     * the failing paths.
     */
    public SetActivityBinding binding;

    /**
     * This is registered in a field initializer, so it runs during construction, before the
     * activity is started, as registerForActivityResult requires. Results go to a
     * CallbackDispatcher2 built with selector 16 and this activity.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) new ActivityResultContract(1), new CallbackDispatcher2(16, this));

    @Override
    public final void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and attachToRoot false. The root is attached only
        // later, by setContentView.
        View view = getLayoutInflater().inflate(LayoutResIds.activity_set, null, false);
        // Bind each required view; a missing one ends in the NullPointerException below.
        int missingId = ViewIds.aboutLL;
        // missingId is reassigned just before each lookup, so when a lookup returns null it still
        // names that view when control drops out of the nested ifs. For example, if deleteLL is
        // absent, missingId holds ViewIds.deleteLL at the final throw.
        LinearLayout aboutLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
        if (aboutLL != null) {
            missingId = ViewIds.agreementLL;
            LinearLayout agreementLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (agreementLL != null) {
                missingId = ViewIds.agreementUserLL;
                LinearLayout agreementUserLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                if (agreementUserLL != null) {
                    missingId = ViewIds.deleteLL;
                    LinearLayout deleteLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                    if (deleteLL != null) {
                        missingId = ViewIds.deviceMigrateLL;
                        LinearLayout deviceMigrateLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                        if (deviceMigrateLL != null) {
                            missingId = ViewIds.exportDataManageLL;
                            LinearLayout exportDataManageLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                            if (exportDataManageLL != null) {
                                missingId = ViewIds.feedbackLL;
                                LinearLayout feedbackLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                                if (feedbackLL != null) {
                                    missingId = ViewIds.permissionManageLL;
                                    LinearLayout permissionManageLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                                    if (permissionManageLL != null) {
                                        missingId = ViewIds.revocationAgreementUserLL;
                                        LinearLayout revocationAgreementUserLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                                        if (revocationAgreementUserLL != null) {
                                            missingId = ViewIds.selfInfoDataLL;
                                            LinearLayout selfInfoDataLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                                            if (selfInfoDataLL != null) {
                                                missingId = ViewIds.setLoginPasswordLL;
                                                LinearLayout setLoginPasswordLL = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
                                                if (setLoginPasswordLL != null) {
                                                    missingId = ViewIds.setLoginPasswordStatusTv;
                                                    TextView setLoginPasswordStatusTv = (TextView) ViewFinder.findChildViewById(view, missingId);
                                                    if (setLoginPasswordStatusTv != null) {
                                                        missingId = ViewIds.toolbarLayout;
                                                        // The toolbar is an included layout. It is found as
                                                        // a plain View and then wrapped by
                                                        // ToolbarBinding.bind, and the binding keeps the
                                                        // wrapper rather than the raw view.
                                                        View toolbarView = ViewFinder.findChildViewById(view, missingId);
                                                        if (toolbarView != null) {
                                                            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                            missingId = ViewIds.versionTv;
                                                            TextView versionTextView = (TextView) ViewFinder.findChildViewById(view, missingId);
                                                            if (versionTextView != null) {
                                                                // The cast requires the layout's root to be a
                                                                // LinearLayout; any other root type fails here with
                                                                // a ClassCastException.
                                                                LinearLayout rootView = (LinearLayout) view;
                                                                this.binding = new SetActivityBinding(rootView, aboutLL, agreementLL,
                                                                        agreementUserLL, deleteLL, deviceMigrateLL, exportDataManageLL,
                                                                        feedbackLL, permissionManageLL, revocationAgreementUserLL,
                                                                        selfInfoDataLL, setLoginPasswordLL, setLoginPasswordStatusTv,
                                                                        toolbar, versionTextView);
                                                                // setContentView runs only after every lookup has
                                                                // succeeded, so a missing view never leaves a partly
                                                                // bound screen on display.
                                                                setContentView(rootView);

                                                                int str = StringIds.str_info_app;
                                                                ToolbarBinding toolbarBinding = this.binding.toolbarLayout;
                                                                // The title shown in the toolbar comes from
                                                                // str_info_app.
                                                                BaseActivity.setupToolbar(this, str, toolbarBinding, false, 12);

                                                                // Each row gets the SetItemClickListener position of
                                                                // its action, and no two rows share one. The order of
                                                                // these calls does not matter; only the
                                                                // position-to-row pairing does.
                                                                this.binding.agreementUserLL.setOnClickListener(new SetItemClickListener(this, 8));
                                                                this.binding.deviceMigrateLL.setOnClickListener(new SetItemClickListener(this, 2));
                                                                this.binding.exportDataManageLL.setOnClickListener(new SetItemClickListener(this, 4));
                                                                this.binding.feedbackLL.setOnClickListener(new SetItemClickListener(this, 7));
                                                                this.binding.permissionManageLL.setOnClickListener(new SetItemClickListener(this, 5));
                                                                this.binding.revocationAgreementUserLL.setOnClickListener(new SetItemClickListener(this, 0));
                                                                this.binding.selfInfoDataLL.setOnClickListener(new SetItemClickListener(this, 10));
                                                                this.binding.setLoginPasswordLL.setOnClickListener(new SetItemClickListener(this, 6));
                                                                this.binding.aboutLL.setOnClickListener(new SetItemClickListener(this, 1));
                                                                this.binding.agreementLL.setOnClickListener(new SetItemClickListener(this, 9));
                                                                this.binding.deleteLL.setOnClickListener(new SetItemClickListener(this, 3));

                                                                // The version line is built from the
                                                                // str_set_name_version_tip format with two
                                                                // arguments: the app name first, then the version
                                                                // name.
                                                                TextView versionTv = this.binding.versionTv;


                                                                int fmt = StringIds.str_set_name_version_tip;

                                                                String appName = getString(StringIds.app_name);
                                                                // onCreate returns normally only when FfmpegBridge
                                                                // reports versionLoaded and also has a non-null
                                                                // versionName. If either check fails, control falls
                                                                // through to the IllegalStateException, so that
                                                                // state must be set before this screen opens.
                                                                if (FfmpegBridge.versionLoaded) {
                                                                    String versionName = FfmpegBridge.versionName;
                                                                    if (versionName != null) {
                                                                        versionTv.setText(getString(fmt, appName, versionName));
                                                                        // This return is the only normal exit from onCreate.
                                                                        // It skips the IllegalStateException below.
                                                                        return;
                                                                    }
                                                                }
                                                                // Reached when the version state is not loaded or
                                                                // versionName is null, after the layout is already
                                                                // set as the content view.
                                                                throw new IllegalStateException("AppVersion \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 AppContextHolder.init");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here. getResourceName turns missingId into the resource's name
        // for the exception message, so the message identifies the first missing view in lookup
        // order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check runs on every resume, so a session that ends while this screen is in the
        // background is reflected when the user returns.
        if (!UserSession.loggedIn) {

            // The text is cleared as well as hidden, so a value set on an earlier resume does not
            // stay in the view.
            this.binding.setLoginPasswordStatusTv.setText("");

            // Visibility 8 is View.GONE, so the status text takes no space in the row rather than
            // leaving a blank gap.
            this.binding.setLoginPasswordStatusTv.setVisibility(8);
        } else {
            TaskRunner taskRunner = this.taskRunner;
            // Signed-in users get a new ResumeTask, built with this activity and selector 0, each
            // time the screen resumes.
            taskRunner.submit(new ResumeTask(this, 0));
        }
    }

}
