/*
 * Shows the VIP exchange screen, which has code, invite-code and password inputs, each with a
 * clear icon, plus two confirm buttons. onCreate inflates the layout and looks up the eleven
 * required views one after another, stopping at the first one that is missing. It stores each
 * found view in an ObjectBundle twice: once by name, and once in numbered slots that
 * ExchangeVipTextWatcher reads. After storing the bundle, it installs the layout and configures
 * the toolbar and navigation.
 */
package com.ab.main.ui.module.account.activity;

import app.core.ActionTask;
import app.core.BaseActivity;
import app.core.LayoutResIds;
import app.core.ObjectBundle;
import app.core.StringIds;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class ExchangeVipActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    
    /**
     * Holds the found views both as named fields and as numbered slots, so a view swapped in one
     * place must be swapped in the other.
     */
    public ObjectBundle binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated unattached, so a missing child can be reported before anything is
        // shown.
        View view = getLayoutInflater().inflate(LayoutResIds.activity_exchange_vip, null, false);
        // Each required child view is looked up in turn; the first missing one is reported
        int id = ViewIds.buyLL;
        LinearLayout buyLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (buyLayout != null) {
            id = ViewIds.clearCodeIv;
            ImageView clearCodeIv = (ImageView) ViewFinder.findChildViewById(view, id);
            if (clearCodeIv != null) {
                id = ViewIds.clearInviteCodeIv;
                ImageView clearInviteCodeIv = (ImageView) ViewFinder.findChildViewById(view, id);
                if (clearInviteCodeIv != null) {
                    id = ViewIds.clearPasswordIv;
                    ImageView clearPasswordIv = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (clearPasswordIv != null) {
                        id = ViewIds.exchange_confirm_tv;
                        TextView exchangeConfirmTv = (TextView) ViewFinder.findChildViewById(view, id);
                        if (exchangeConfirmTv != null) {
                            id = ViewIds.inputCodeEt;
                            AppCompatEditText inputCodeEt = (AppCompatEditText) ViewFinder.findChildViewById(view, id);
                            if (inputCodeEt != null) {
                                id = ViewIds.inputInviteCodeEt;
                                AppCompatEditText inputInviteCodeEt = (AppCompatEditText) ViewFinder.findChildViewById(view, id);
                                if (inputInviteCodeEt != null) {
                                    id = ViewIds.inputPasswordEt;
                                    AppCompatEditText inputPasswordEt = (AppCompatEditText) ViewFinder.findChildViewById(view, id);
                                    if (inputPasswordEt != null) {
                                        id = ViewIds.invite_confirm_tv;
                                        TextView inviteConfirmTv = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (inviteConfirmTv != null) {
                                            id = ViewIds.inviteLL;
                                            LinearLayout inviteLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                            if (inviteLayout != null) {
                                                id = ViewIds.toolbarLayout;
                                                View toolbarView = ViewFinder.findChildViewById(view, id);
                                                if (toolbarView != null) {
                                                    // The toolbar's included layout gets its own
                                                    // binding, which is stored as toolbarLayout and read
                                                    // back after setContentView.
                                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                    LinearLayout root = (LinearLayout) view;
                                                    // The bundle is filled field by field and only
                                                    // published to binding once every lookup has
                                                    // succeeded, so binding never holds a partial set.
                                                    ObjectBundle v = new ObjectBundle();
                                                    v.buyLL = buyLayout;
                                                    v.clearCodeIv = clearCodeIv;
                                                    v.clearInviteCodeIv = clearInviteCodeIv;
                                                    v.clearPasswordIv = clearPasswordIv;
                                                    v.exchangeConfirmTv = exchangeConfirmTv;
                                                    v.inputCodeEt = inputCodeEt;
                                                    v.inputInviteCodeEt = inputInviteCodeEt;
                                                    v.inputPasswordEt = inputPasswordEt;
                                                    v.inviteConfirmTv = inviteConfirmTv;
                                                    v.inviteLL = inviteLayout;
                                                    v.toolbarLayout = toolbar;
                                                    // ExchangeVipTextWatcher reads the clear icons, confirm buttons and inputs as slots 3 to 10.
                                                    v.slot3 = clearCodeIv;
                                                    v.slot4 = clearInviteCodeIv;
                                                    v.slot5 = clearPasswordIv;
                                                    v.slot6 = exchangeConfirmTv;
                                                    v.slot7 = inviteConfirmTv;
                                                    v.slot8 = inputCodeEt;
                                                    v.slot9 = inputInviteCodeEt;
                                                    v.slot10 = inputPasswordEt;
                                                    // binding must be assigned before the toolbar setup,
                                                    // because that step reads binding.toolbarLayout.
                                                    binding = v;
                                                    setContentView(root);

                                                    String title = getString(StringIds.str_exchange_vip);
                                                    // toolbarLayout is read back through a cast, so it
                                                    // must stay a ToolbarBinding.
                                                    ToolbarBinding toolbarBinding = (ToolbarBinding) binding.toolbarLayout;
                                                    BaseActivity.setupToolbar(this, title, toolbarBinding, false, 12);
                                                    // ActionTask receives this activity together with
                                                    // its own code, which is separate from the one used
                                                    // by the history screen.
                                                    setupNavigation(true, new ActionTask(21, this));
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
        }
        // Trace: if every view up to the invite button exists but inviteLL is missing, id equals
        // ViewIds.inviteLL and the message carries that view's resource name; getResourceName
        // itself throws if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
