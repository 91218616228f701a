/*
 * Shows a permission management screen with rows for storage, photos, audio recording, overlay,
 * notifications, select-to-speak help and auto-start. onCreate inflates the layout and looks up
 * every row and status text in turn. It builds a binding from them, sets up the toolbar, and gives
 * each row a PermissionClickListener carrying its own index. onResume rechecks each permission
 * every time the screen comes back and marks its status text as enabled with the pass string, or
 * disabled with the fail string. The auto-start row gets a listener but has no status text.
 */
package com.ab.main.ui.module.set.activity;

import app.core.AppPermissionBinding;
import app.core.BaseActivity;
import app.core.LayoutResIds;
import app.core.MmkvStore;
import app.core.NotificationPermission;
import app.core.OverlayPermissionUtil;
import app.core.PermissionChecker;
import app.core.PermissionClickListener;
import app.core.PhotoPermission;
import app.core.RecordAudioPermission;
import app.core.StoragePermission;
import app.core.StringIds;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class AppPermissionManageActivity extends BaseActivity {

    public static final int STABILITY = 0;

    /**
     * Set once in onCreate after every view is found. onResume reads its fields without a null
     * check, relying on onCreate having either set it or thrown.
     */
    public AppPermissionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent. The root is cast to LinearLayout when the binding is built, so
        // the layout root must be a LinearLayout.
        View view = getLayoutInflater().inflate(LayoutResIds.activity_app_permission_manage, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = ViewIds.autoStartLL;
        // The lookups are nested so that the first missing view stops the chain while id still
        // names it. For example, if fileTipTV is absent, id holds ViewIds.fileTipTV when the
        // exception below is thrown.
        LinearLayout autoStartLL = (LinearLayout) ViewFinder.find(view, id);
        if (autoStartLL != null) {
            id = ViewIds.fileLL;
            LinearLayout fileLL = (LinearLayout) ViewFinder.find(view, id);
            if (fileLL != null) {
                id = ViewIds.fileTipTV;
                TextView fileTipTV = (TextView) ViewFinder.find(view, id);
                if (fileTipTV != null) {
                    id = ViewIds.floatLL;
                    LinearLayout floatLL = (LinearLayout) ViewFinder.find(view, id);
                    if (floatLL != null) {
                        id = ViewIds.floatTipTV;
                        TextView floatTipTV = (TextView) ViewFinder.find(view, id);
                        if (floatTipTV != null) {
                            id = ViewIds.helpLL;
                            LinearLayout helpLL = (LinearLayout) ViewFinder.find(view, id);
                            if (helpLL != null) {
                                id = ViewIds.helpTipTV;
                                TextView helpTipTV = (TextView) ViewFinder.find(view, id);
                                if (helpTipTV != null) {
                                    id = ViewIds.notificationLL;
                                    LinearLayout notificationLL = (LinearLayout) ViewFinder.find(view, id);
                                    if (notificationLL != null) {
                                        id = ViewIds.notificationTipTV;
                                        TextView notificationTipTV = (TextView) ViewFinder.find(view, id);
                                        if (notificationTipTV != null) {
                                            id = ViewIds.photoLL;
                                            LinearLayout photoLL = (LinearLayout) ViewFinder.find(view, id);
                                            if (photoLL != null) {
                                                id = ViewIds.photoTipTV;
                                                TextView photoTipTV = (TextView) ViewFinder.find(view, id);
                                                if (photoTipTV != null) {
                                                    id = ViewIds.recordLL;
                                                    LinearLayout recordLL = (LinearLayout) ViewFinder.find(view, id);
                                                    if (recordLL != null) {
                                                        id = ViewIds.recordTipTV;
                                                        TextView recordTipTV = (TextView) ViewFinder.find(view, id);
                                                        if (recordTipTV != null) {
                                                            id = ViewIds.toolbarLayout;
                                                            View toolbarView = ViewFinder.find(view, id);
                                                            if (toolbarView != null) {
                                                                // The toolbar is an included layout, so it gets its
                                                                // own sub-binding, which the toolbar setup later
                                                                // reads as toolbarLayout.
                                                                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                                LinearLayout root = (LinearLayout) view;
                                                                // The argument order must match the binding's
                                                                // constructor. The rows and texts are then read back
                                                                // by name in the listener setup and in onResume.
                                                                this.binding = new AppPermissionBinding(root, autoStartLL, fileLL,
                                                                        fileTipTV, floatLL, floatTipTV, helpLL, helpTipTV,
                                                                        notificationLL, notificationTipTV, photoLL, photoTipTV,
                                                                        recordLL, recordTipTV, toolbar);
                                                                // Content is set before the toolbar setup and the
                                                                // listeners, which work through the binding's views.
                                                                setContentView(root);

                                                                setupToolbar(this, StringIds.str_manger_permission,
                                                                        this.binding.toolbarLayout, false, 12);

                                                                AppPermissionBinding appPermissionBinding = this.binding;
                                                                // One listener class serves every row, and the index
                                                                // tells it which row was tapped: 0 is file, 1 photo,
                                                                // 2 record, 3 float, 4 notification, 5 help and 6
                                                                // auto-start.
                                                                appPermissionBinding.fileLL.setOnClickListener(new PermissionClickListener(this, 0));
                                                                appPermissionBinding.photoLL.setOnClickListener(new PermissionClickListener(this, 1));
                                                                appPermissionBinding.recordLL.setOnClickListener(new PermissionClickListener(this, 2));
                                                                appPermissionBinding.floatLL.setOnClickListener(new PermissionClickListener(this, 3));
                                                                appPermissionBinding.notificationLL.setOnClickListener(new PermissionClickListener(this, 4));
                                                                appPermissionBinding.helpLL.setOnClickListener(new PermissionClickListener(this, 5));
                                                                appPermissionBinding.autoStartLL.setOnClickListener(new PermissionClickListener(this, 6));
                                                                // Returning here skips the exception that follows
                                                                // the nested lookups.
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
                }
            }
        }
        // Reached when any lookup returned null. id still holds the id of the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs on each return to the screen, so a permission changed elsewhere shows its new state
     * here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Each status calls its check twice. The enabled state mirrors the result, and the text
        // picks the pass or fail string from the same check.
        binding.fileTipTV.setEnabled(StoragePermission.hasPermission());
        binding.fileTipTV.setText(getString(StoragePermission.hasPermission() ? StringIds.str_permission_pass : StringIds.str_permission_fail));
        // Photo access counts as granted only when the whole list in PhotoPermission.permissions
        // passes the check.
        ArrayList photoPermissions = PhotoPermission.permissions;
        ((TextView) binding.photoTipTV).setEnabled(PermissionChecker.hasPermissions(this, photoPermissions));
        ((TextView) binding.photoTipTV).setText(getString(PermissionChecker.hasPermissions(this, photoPermissions) ? StringIds.str_permission_pass : StringIds.str_permission_fail));
        ((TextView) binding.recordTipTV).setEnabled(RecordAudioPermission.hasPermission(this));
        ((TextView) binding.recordTipTV).setText(getString(RecordAudioPermission.hasPermission(this) ? StringIds.str_permission_pass : StringIds.str_permission_fail));
        // The overlay status uses the overlay check. The help row below uses whether
        // select-to-speak is enabled.
        binding.floatTipTV.setEnabled(OverlayPermissionUtil.hasOverlayPermission(this));
        binding.floatTipTV.setText(getString(OverlayPermissionUtil.hasOverlayPermission(this) ? StringIds.str_permission_pass : StringIds.str_permission_fail));
        ((TextView) binding.notificationTipTV).setEnabled(NotificationPermission.hasPermission(this));
        ((TextView) binding.notificationTipTV).setText(getString(NotificationPermission.hasPermission(this) ? StringIds.str_permission_pass : StringIds.str_permission_fail));
        ((TextView) binding.helpTipTV).setEnabled(MmkvStore.isSelectToSpeakEnabled(this));
        ((TextView) binding.helpTipTV).setText(getString(MmkvStore.isSelectToSpeakEnabled(this) ? StringIds.str_permission_pass : StringIds.str_permission_fail));
    }
}
