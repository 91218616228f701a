/*
 * Builds the feedback and contact screen by inflating its layout, checking that each required view
 * exists and storing most of them in a FeedbackBinding field. It then sets the title and hides the
 * dev-log share card. A contact number is trimmed and validated, and the number's subtitle row is
 * shown with that number only when it passes. Finally one listener class, created with four
 * different integers, is attached to four views. The binding must be assigned before
 * setContentView and before any later step, because each step reads it back through the field and
 * throws if it is unset.
 */
package com.ab.main.ui.module.set.activity;

import app.core.LayoutResIds;
import app.core.ViewIds;
import app.core.Intrinsics;
import app.core.FeedbackBinding;
import app.core.BaseActivity;
import app.core.ViewFinder;
import app.core.StringUtils;
import app.core.ToolbarBinding;
import app.core.FeedbackClickListener;
import app.core.StringIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class FeedbackActivity extends BaseActivity {

    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    /**
     * Null until onCreate fills and assigns it; every later read checks for null and throws an
     * uninitialized-property exception.
     */
    public FeedbackBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and left unattached until setContentView.
        View rootView = getLayoutInflater().inflate(LayoutResIds.activity_feedback, null, false);
        int id = ViewIds.buyCv;
        CardView buyCv = (CardView) ViewFinder.findChildViewById(rootView, id);
        if (buyCv == null) {
            // A missing view throws NullPointerException naming its resource, so layout changes
            // that remove one of these ids fail when the screen opens.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.dashboardLL;
        LinearLayout dashboardLL = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (dashboardLL == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.devLogCard;
        CardView devLogCard = (CardView) ViewFinder.findChildViewById(rootView, id);
        if (devLogCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.devLogShareTv;
        TextView devLogShareTv = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (devLogShareTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.serverInlineLL;
        LinearLayout serverInlineLL = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (serverInlineLL == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.serverQqNumberTv;
        TextView serverQqNumberTv = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (serverQqNumberTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.serverQqSubtitleLL;
        LinearLayout serverQqSubtitleLL = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (serverQqSubtitleLL == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.serverWechatLL;
        LinearLayout serverWechatLL = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (serverWechatLL == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.toolbarLayout;
        View toolbarLayout = ViewFinder.findChildViewById(rootView, id);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarLayout);
        // Created empty and filled field by field; each field assigned here is read back below
        // through this.binding, while the root view is attached by setContentView instead.
        FeedbackBinding binding = new FeedbackBinding(0);
        binding.dashboardLayout = dashboardLL;
        binding.devLogShareCard = devLogCard;
        binding.serverInlineLayout = serverInlineLL;
        binding.serverQqNumberText = serverQqNumberTv;
        binding.serverQqSubtitleLayout = serverQqSubtitleLL;
        binding.serverWechatLayout = serverWechatLL;
        binding.toolbarLayout = toolbarBinding;
        this.binding = binding;
        // The root must be a LinearLayout for this cast to succeed.
        setContentView((LinearLayout) rootView);
        int titleRes = StringIds.str_question_user;
        FeedbackBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarBinding toolbar = (ToolbarBinding) titleBinding.toolbarLayout;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbarLayout");
        BaseActivity.setupToolbar$default(this, titleRes, toolbar, false, 12);
        FeedbackBinding devLogBinding = this.binding;
        if (devLogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CardView) devLogBinding.devLogShareCard).setVisibility(8);
        // Trimmed first so leading or trailing whitespace does not fail the digit check below.
        String qqNumber = StringUtils.trim("1234567890").toString();
        // Falling back to an empty string lets the length test below treat a missing value as
        // invalid instead of dereferencing null.
        if (qqNumber == null) {
            qqNumber = "";
        }
        // Only a number of 5 to 11 digits is shown
        boolean validNumber = qqNumber.length() != 0;
        // The loop condition re-tests validNumber, so scanning stops at the first non-digit;
        // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
        for (int i = 0; validNumber && i < qqNumber.length(); i++) {
            if (!Character.isDigit(qqNumber.charAt(i))) {
                validNumber = false;
            }
        }
        // Accepted lengths run from 5 to 11 inclusive, because 12 or more is rejected. Traced:
        // "1234567890" trims to ten digits and passes both checks, so it is kept. A four-digit or
        // twelve-digit value becomes null here.
        if (!validNumber || qqNumber.length() < 5 || qqNumber.length() >= 12) {
            qqNumber = null;
        }
        // Null and empty are handled alike: the subtitle row is set to GONE (8), which hides it
        // and removes its space.
        if (qqNumber == null || qqNumber.length() == 0) {
            FeedbackBinding hiddenBinding = this.binding;
            if (hiddenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) hiddenBinding.serverQqSubtitleLayout).setVisibility(8);
        } else {
            FeedbackBinding shownBinding = this.binding;
            if (shownBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) shownBinding.serverQqSubtitleLayout).setVisibility(0);
            FeedbackBinding numberBinding = this.binding;
            if (numberBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) numberBinding.serverQqNumberText).setText(qqNumber);
        }
        FeedbackBinding wechatBinding = this.binding;
        if (wechatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All four views use the same listener class with this activity, told apart by the
        // integer: 0 serverWechatLayout, 1 serverInlineLayout, 2 the number text, 3
        // dashboardLayout.
        FeedbackClickListener wechatListener = new FeedbackClickListener(this, 0);
        ((LinearLayout) wechatBinding.serverWechatLayout).setOnClickListener(wechatListener);
        FeedbackBinding inlineBinding = this.binding;
        if (inlineBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FeedbackClickListener inlineListener = new FeedbackClickListener(this, 1);
        ((LinearLayout) inlineBinding.serverInlineLayout).setOnClickListener(inlineListener);
        FeedbackBinding qqNumberBinding = this.binding;
        if (qqNumberBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Attached even when the number was rejected; in that case its subtitle row is GONE, so
        // the text cannot be clicked.
        FeedbackClickListener qqNumberListener = new FeedbackClickListener(this, 2);
        ((TextView) qqNumberBinding.serverQqNumberText).setOnClickListener(qqNumberListener);
        FeedbackBinding dashboardBinding = this.binding;
        if (dashboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FeedbackClickListener dashboardListener = new FeedbackClickListener(this, 3);
        ((LinearLayout) dashboardBinding.dashboardLayout).setOnClickListener(dashboardListener);
    }
}
