/*
 * Opens the invite-friend screen: inflates the layout, requires each listed view to be present,
 * binds the root into an ActivityInviteFriendBinding, and sets a text title and navigation; a
 * missing view throws a NullPointerException naming its resource.
 */
package com.ab.main.ui.module.account.activity;

import app.core.ActionTask;
import app.core.BaseActivity;
import app.core.LayoutResIds;
import app.core.PathUtils;
import app.core.StringIds;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.main.base.view.MyTextView;
import com.ab.main.databinding.ActivityInviteFriendBinding;

public final class InviteFriendActivity extends BaseActivity {

    public static final int DEFAULT_OFFSET = 0;

    public ActivityInviteFriendBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is later cast to LinearLayout, so the layout's root element must be
        // one.
        View inflate = getLayoutInflater().inflate(LayoutResIds.activity_invite_friend, null, false);
        // i holds the id of the view being looked up, so when a lookup fails it names the missing
        // view in the exception.
        int i = ViewIds.copyTv;
        TextView copyTv = (TextView) ViewFinder.findView(inflate, i);
        if (copyTv != null) {
            i = ViewIds.enableAccountTv;
            MyTextView enableAccountTv = (MyTextView) ViewFinder.findView(inflate, i);
            if (enableAccountTv != null) {
                i = ViewIds.incomeLL;
                LinearLayout incomeLL = (LinearLayout) ViewFinder.findView(inflate, i);
                if (incomeLL != null) {
                    i = ViewIds.inviteCodeTv;
                    MyTextView inviteCodeTv = (MyTextView) ViewFinder.findView(inflate, i);
                    if (inviteCodeTv != null) {
                        i = ViewIds.inviteTv;
                        TextView inviteTv = (TextView) ViewFinder.findView(inflate, i);
                        if (inviteTv != null) {
                            i = ViewIds.rateTv;
                            MyTextView rateTv = (MyTextView) ViewFinder.findView(inflate, i);
                            if (rateTv != null) {
                                i = ViewIds.titleBarLayout;
                                View titleBarView = ViewFinder.findView(inflate, i);
                                if (titleBarView != null) {
                                    // This ToolbarBinding, made from the looked-up view, is what
                                    // the title setup below uses.
                                    ToolbarBinding titleBarLayout = ToolbarBinding.bind(titleBarView);
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    // The binding is built only when every lookup succeeded,
                                    // so none of its view fields is null.
                                    this.binding = ActivityInviteFriendBinding.bind(
                                            linearLayout);
                                    setContentView(linearLayout);
                                    // The title is resolved to a String first and passed to
                                    // setupTitleBarText, unlike the screens that pass a string id
                                    // to setupTitleBar.
                                    String title = PathUtils.getString(StringIds.str_tip8, "getString(...)");
                                    ToolbarBinding titleBar = titleBarLayout;
                                    BaseActivity.setupTitleBarText(this, title, titleBar, false, 12);
                                    setupNavigation(true, new ActionTask(27, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the readable name of the
        // id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
