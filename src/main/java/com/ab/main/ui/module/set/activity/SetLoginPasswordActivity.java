/*
 * Sets up the screen for setting a login password, and opens it only for a signed-in user. Without
 * a session, onCreate shows a toast and finishes before inflating anything. With a session, it
 * inflates the layout, checks and binds the required views into an ItemBinding, sets the toolbar
 * title, and attaches two click listeners and a checkbox listener. It then shows the current user
 * id, calls PayHelper.prepare, and submits an ActionCallback carrying that same user id to
 * mRunner.
 */
package com.ab.main.ui.module.set.activity;

import app.core.ActionCallback;
import app.core.BaseActivity;
import app.core.ItemBinding;
import app.core.LayoutResIds;
import app.core.Logger3;
import app.core.PayHelper;
import app.core.SetLoginPasswordClickListener;
import app.core.StringIds;
import app.core.TaskRunner;
import app.core.ToolbarBinding;
import app.core.UserSession;
import app.core.ViewFinder;
import app.core.ViewIds;
import app.core.ViewToggleListener;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class SetLoginPasswordActivity extends BaseActivity {

    /**
     * This stays null on the logged-out path, and on any path where a view lookup fails.
     */
    public ItemBinding binding;
    public static final int mode = 0;
    /**
     * This runner belongs to the activity. The ActionCallback submitted at the end of onCreate
     * goes to it.
     */
    public final TaskRunner mRunner = new TaskRunner(10);
    public boolean hasPassword;
    public boolean saving;

    @Override
    public final void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        // The return after finish() is needed. finish() does not stop onCreate, so without the
        // return the layout would still be inflated and bound for a user who is not logged in.
        if (!UserSession.loggedIn) {
            Logger3.toast(StringIds.str_login_required_tip, false);
            finish();
            return;
        }

        // The view is inflated with no parent and not attached. It reaches the window only through
        // the later setContentView.
        View view = getLayoutInflater().inflate(LayoutResIds.activity_set_login_password, null, false);
        // Bind each required view; a missing one ends in the NullPointerException below.
        int missingId = ViewIds.confirmPasswordEt;
        // As in the settings screen, missingId is reassigned before each lookup, so the final
        // throw names the first view that is missing.
        AppCompatEditText confirmPasswordEt = (AppCompatEditText) ViewFinder.findChildViewById(view, missingId);
        if (confirmPasswordEt != null) {
            missingId = ViewIds.copyUserIdTv;
            TextView copyUserIdTv = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (copyUserIdTv != null) {
                missingId = ViewIds.mobileEt;
                AppCompatEditText mobileEt = (AppCompatEditText) ViewFinder.findChildViewById(view, missingId);
                if (mobileEt != null) {
                    missingId = ViewIds.mobileReadonlyTipTv;
                    TextView mobileReadonlyTipTv = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (mobileReadonlyTipTv != null) {
                        missingId = ViewIds.passwordEt;
                        AppCompatEditText passwordEt = (AppCompatEditText) ViewFinder.findChildViewById(view, missingId);
                        if (passwordEt != null) {
                            missingId = ViewIds.passwordLabelTv;
                            TextView passwordLabelTv = (TextView) ViewFinder.findChildViewById(view, missingId);
                            if (passwordLabelTv != null) {
                                missingId = ViewIds.saveTv;
                                TextView saveTv = (TextView) ViewFinder.findChildViewById(view, missingId);
                                if (saveTv != null) {
                                    missingId = ViewIds.showPasswordCb;
                                    CheckBox showPasswordCb = (CheckBox) ViewFinder.findChildViewById(view, missingId);
                                    if (showPasswordCb != null) {
                                        missingId = ViewIds.titleBarLayout;
                                        View titleBarView = ViewFinder.findChildViewById(view, missingId);
                                        if (titleBarView != null) {
                                            ToolbarBinding titleBarLayout = ToolbarBinding.bind(titleBarView);
                                            missingId = ViewIds.userIdTv;
                                            TextView userIdTv = (TextView) ViewFinder.findChildViewById(view, missingId);
                                            if (userIdTv != null) {
                                                // The layout's root must be a LinearLayout, or this
                                                // cast fails.
                                                LinearLayout rootView = (LinearLayout) view;
                                                ItemBinding inflated = new ItemBinding(rootView, confirmPasswordEt, copyUserIdTv,
                                                        mobileEt, mobileReadonlyTipTv, passwordEt, passwordLabelTv, saveTv,
                                                        showPasswordCb, titleBarLayout, userIdTv);
                                                this.binding = inflated;
                                                // The content view is set only after all ten lookups
                                                // have succeeded.
                                                setContentView(rootView);

                                                int str = StringIds.str_set_login_password;
                                                ItemBinding itemBinding = this.binding;
                                                // The binding's listView field is cast to
                                                // ToolbarBinding and used as the toolbar, with title
                                                // str_set_login_password.
                                                setupToolbar(this, str, (ToolbarBinding) itemBinding.listView, false, 12);

                                                // The fields nameTv and iconIv are cast to TextView
                                                // and get SetLoginPasswordClickListener instances,
                                                // told apart by selector 0 and 1. The checkBox field
                                                // gets a ViewToggleListener with selector 2.
                                                ItemBinding itemBinding2 = this.binding;

                                                ((TextView) itemBinding2.nameTv).setOnClickListener(new SetLoginPasswordClickListener(this, 0));

                                                ItemBinding itemBinding3 = this.binding;

                                                ((CheckBox) itemBinding3.checkBox).setOnCheckedChangeListener(new ViewToggleListener(this, 2));

                                                ItemBinding itemBinding4 = this.binding;
                                                ((TextView) itemBinding4.iconIv).setOnClickListener(new SetLoginPasswordClickListener(this, 1));

                                                // The user id is read once. The same value is shown
                                                // on screen and passed to the ActionCallback, so
                                                // both always agree.
                                                String userId = UserSession.getInstance().getUserId();

                                                ItemBinding itemBinding5 = this.binding;

                                                ((TextView) itemBinding5.recyclerView).setText(userId);

                                                // PayHelper.prepare is given this activity and a
                                                // null second argument. It is called before the task
                                                // is submitted.
                                                PayHelper.prepare(this, null);
                                                // The ActionCallback is built with this activity,
                                                // selector 19 and the user id, and is handed to
                                                // mRunner.
                                                mRunner.submit(new ActionCallback(this, 19, userId));
                                                return;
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
        // Every failed lookup ends here. The message names the missing view's resource by name
        // rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
