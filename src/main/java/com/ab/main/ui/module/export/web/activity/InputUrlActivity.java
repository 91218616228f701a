/*
 * Shows the address entry screen after a compliance notice has been acknowledged. onCreate binds
 * the required views and sets the toolbar. It then either runs the input task at once, when a
 * stored acknowledgement value is at least 1, or shows a confirm dialog that cannot be dismissed.
 * The dialog's callback receives that same task.
 */
package com.ab.main.ui.module.export.web.activity;

import app.core.ActionTask;
import app.core.AlertDialogBuilder;
import app.core.AppContextHolder2;
import app.core.BaseActivity;
import app.core.ComplianceCallback;
import app.core.DialogHelper;
import app.core.ErrorLog;
import app.core.LayoutResIds;
import app.core.MmkvStore;
import app.core.StringIds;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class InputUrlActivity extends BaseActivity {

    public static final int STABILITY = 0;

    /**
     * Built in onCreate from the clear and confirm views, the toolbar and the input field, once
     * all of them have been found.
     */
    public ToolbarBinding binding;
    public String url = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutResIds.activity_input_url, null, false);
        // id tracks the last lookup, so the exception at the end names the view that was not
        // found.
        int id = ViewIds.clearTv;
        TextView clearTv = (TextView) ViewFinder.findChildViewById(view, id);
        if (clearTv != null) {
            id = ViewIds.confirmTv;
            LinearLayout confirmTv = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (confirmTv != null) {
                id = ViewIds.inputRootLL;
                if ((LinearLayout) ViewFinder.findChildViewById(view, id) != null) {
                    id = ViewIds.toolbarLayout;
                    View toolbarView = ViewFinder.findChildViewById(view, id);
                    if (toolbarView != null) {
                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                        id = ViewIds.urlInputCv;
                        if ((CardView) ViewFinder.findChildViewById(view, id) != null) {
                            id = ViewIds.urlInputEt;
                            EditText urlInputEt = (EditText) ViewFinder.findChildViewById(view, id);
                            if (urlInputEt != null) {
                                LinearLayout root = (LinearLayout) view;
                                // setContentView only runs once every required view exists.
                                binding = new ToolbarBinding(root, clearTv, confirmTv, toolbar, urlInputEt, 7);
                                setContentView(root);
                                BaseActivity.setupToolbar(this, StringIds.str_main_menu_title10,
                                        (ToolbarBinding) binding.toolbarLayout, false, 12);
                                // Created before the check so that both paths hand over the same
                                // task object.
                                ActionTask showInput = new ActionTask(26, this);
                                // A stored value of 1 or more counts as acknowledged and skips the
                                // notice; a stored 0 shows the dialog.
                                boolean acceptedVersion = MmkvStore.getInt2("WEB_EXPORT_COMPLIANCE_ACK_VERSION") >= 1;
                                if (acceptedVersion) {
                                    showInput.invoke();
                                } else {
                                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
                                    dialogBuilder.setTitle(AppContextHolder2.getContext()
                                            .getString(StringIds.str_html_export_notice_title));
                                    dialogBuilder.setConfirmText(AppContextHolder2.getContext()
                                            .getString(StringIds.str_web_export_compliance_confirm));
                                    dialogBuilder.setCancelText(AppContextHolder2.getContext()
                                            .getString(StringIds.str_cancel));
                                    dialogBuilder.setShowCancel(true);
                                    // Back presses and outside touches cannot close the dialog, so
                                    // the user has to choose confirm or cancel.
                                    dialogBuilder.setCancelable(false);
                                    dialogBuilder.setCancelOnTouchOutside(false);
                                    // The callback gets the input task and this activity. What
                                    // each button does is up to ComplianceCallback.
                                    DialogHelper.showConfirmDialog(this,
                                            ErrorLog.getString(StringIds.str_web_export_compliance_content,
                                                    "getString(...)"),
                                            dialogBuilder, new ComplianceCallback(showInput, this));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Thrown as a NullPointerException carrying the full resource name of the missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
