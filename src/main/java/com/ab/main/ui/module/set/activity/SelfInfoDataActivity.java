/*
 * Shows the signed-in user's profile. It inflates the layout, checks that the required views exist
 * and wraps them in a ViewModelDelegate kept in the binding field, then sets the title. Next it
 * reads the stored login response to load the avatar with Glide, show the name and turn the login
 * type into one of three localized labels. Last, it attaches a click handler to the delete-info
 * text. Each step after the assignment reads the views back through the field and throws if the
 * field is unset.
 */
package com.ab.main.ui.module.set.activity;

import app.core.LayoutResIds;
import app.core.ViewIds;
import app.core.ClickHandler;
import app.core.Intrinsics;
import app.core.BaseActivity;
import app.core.UserSession;
import app.core.ViewFinder;
import app.core.ToolbarBinding;
import app.core.StringIds;
import app.core.ImageRequest;
import app.core.LoginResponse;
import app.core.ViewModelDelegate;
import app.core.PathUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.view.MyTextView;
import com.bumptech.glide.Glide;

public final class SelfInfoDataActivity extends BaseActivity {

    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    /**
     * Null until onCreate assigns it after all lookups succeed; every read below checks for null
     * first.
     */
    public ViewModelDelegate binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(LayoutResIds.activity_self_info_data, null, false);
        int id = ViewIds.deleteInfoTv;
        TextView deleteInfoTv = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (deleteInfoTv == null) {
            // A missing view throws NullPointerException with the resource name, so the screen
            // fails on open if the layout lacks any of these ids.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.iconIv;
        ImageView iconIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
        if (iconIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.longinTypeTv;
        // Cast to MyTextView, so the layout must declare these two views with that class or a
        // ClassCastException follows.
        MyTextView longinTypeTv = (MyTextView) ViewFinder.findChildViewById(rootView, id);
        if (longinTypeTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.nameTv;
        MyTextView nameTv = (MyTextView) ViewFinder.findChildViewById(rootView, id);
        if (nameTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.toolbarLayout;
        View toolbarLayout = ViewFinder.findChildViewById(rootView, id);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarLayout);
        ViewModelDelegate binding = new ViewModelDelegate((LinearLayout) rootView, deleteInfoTv, iconIv, longinTypeTv, nameTv, toolbarBinding);
        this.binding = binding;
        // The root must be a LinearLayout for this cast to succeed.
        setContentView((LinearLayout) rootView);
        int titleRes = StringIds.str_self_info_data;
        ViewModelDelegate titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarBinding toolbar = (ToolbarBinding) titleBinding.toolbarLayout;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbarLayout");
        BaseActivity.setupToolbar$default(this, titleRes, toolbar, false, 12);
        // The login response is read once and used for the avatar, the name and the login type; it
        // is dereferenced with no null check, so this screen expects a stored login.
        LoginResponse loginData = UserSession.getLoginResponse();
        // Glide.with(this) ties the request to this activity's lifecycle; into() below starts an
        // asynchronous load, so the image appears after onCreate returns.
        com.bumptech.glide.RequestBuilder avatarRequest = Glide.with(this).load(loginData.getAvatar());
        ViewModelDelegate avatarBinding = this.binding;
        if (avatarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        avatarRequest.into((ImageView) avatarBinding.avatarImage);
        ViewModelDelegate nameBinding = this.binding;
        if (nameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MyTextView) nameBinding.nameText).setText(loginData.getName());
        ViewModelDelegate loginTypeBinding = this.binding;
        if (loginTypeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String loginType = loginData.getLoginType();
        String loginTypeText;
        // Only the two matched strings get their own labels; any other login type, including one
        // not listed, shows the generic label.
        if (Intrinsics.areEqual(loginType, "WECHAT")) {
            int wechatRes = StringIds.str_wexin_login;
            CxwkApplication application = CxwkApplication.instance;
            loginTypeText = PathUtils.getString(wechatRes, "getString(...)");
        } else if (Intrinsics.areEqual(loginType, "QQ")) {
            int qqRes = StringIds.str_qq_login;
            CxwkApplication application = CxwkApplication.instance;
            loginTypeText = PathUtils.getString(qqRes, "getString(...)");
        } else {
            int otherRes = StringIds.str_other_login;
            CxwkApplication application = CxwkApplication.instance;
            loginTypeText = PathUtils.getString(otherRes, "getString(...)");
        }
        ((MyTextView) loginTypeBinding.loginTypeText).setText(loginTypeText);
        ViewModelDelegate deleteBinding = this.binding;
        if (deleteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The click on the delete text goes to a ClickHandler built with the integer 13 and this
        // activity; its behaviour lives in that handler.
        ClickHandler deleteListener = new ClickHandler(13, this);
        ((TextView) deleteBinding.deleteInfoText).setOnClickListener(deleteListener);
    }
}
