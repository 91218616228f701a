/*
 * Builds the export-management screen by inflating its layout, checking that each required child
 * view exists and wrapping those views in a binding kept in a field. It then sets the toolbar
 * title, attaches click listeners to two rows and fills a tip text with the folder path where
 * saves go. The binding field is written once, after every lookup succeeds, and every later step
 * reads it back. Nothing may run before that assignment.
 */
package com.ab.main.ui.module.set.activity;

import app.core.ExportClickListener;
import app.core.Intrinsics;
import app.core.BaseActivity;
import app.core.LayoutResIds;
import app.core.ViewFinder;
import app.core.ToolbarBinding;
import app.core.StringIds;
import app.core.ViewIds;
import app.core.StorageUtils;
import app.core.PathUtils;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.main.app.CxwkApplication;

import java.util.Arrays;

public final class ExportDataManageActivity extends BaseActivity {

    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    /**
     * Null until onCreate assigns it after all view lookups pass; each read below checks for null
     * and throws an uninitialized-property exception instead of dereferencing it.
     */
    public ToolbarBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so no container layout params apply;
        // setContentView attaches the view further down.
        View rootView = getLayoutInflater().inflate(LayoutResIds.activity_export_data_manage, null, false);
        int id = ViewIds.researchLL;
        LinearLayout researchLL = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        // Each lookup throws NullPointerException carrying the resource name of the missing id, so
        // a layout that drops one of these views fails as soon as the screen opens rather than on
        // first use.
        if (researchLL == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.researchTipTv;
        TextView researchTipTv = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (researchTipTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.saveAllLL;
        LinearLayout saveAllLL = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (saveAllLL == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.saveTipTv;
        TextView saveTipTv = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (saveTipTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = ViewIds.toolbarLayout;
        View toolbarLayout = ViewFinder.findChildViewById(rootView, id);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The toolbar sub-layout gets its own binding, which is later passed to setupToolbar.
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarLayout);
        binding = new ToolbarBinding((LinearLayout) rootView, researchLL, saveAllLL, saveTipTv, toolbarBinding, 6);
        // The root is cast to LinearLayout, so the layout's root element must be a LinearLayout or
        // this throws ClassCastException.
        setContentView((LinearLayout) rootView);
        int titleRes = StringIds.str_export_manage;
        ToolbarBinding titleBinding = binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarBinding toolbar = (ToolbarBinding) titleBinding.toolbarLayout;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbarLayout");
        BaseActivity.setupToolbar$default(this, titleRes, toolbar, false, 12);
        ToolbarBinding researchBinding = binding;
        if (researchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both rows use the same listener class with this activity and differ only in the integer
        // passed: 0 for the research row, 1 for the save-all row.
        ExportClickListener researchListener = new ExportClickListener(this, 0);
        ((LinearLayout) researchBinding.researchLayout).setOnClickListener(researchListener);
        ToolbarBinding saveAllBinding = binding;
        if (saveAllBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ExportClickListener saveAllListener = new ExportClickListener(this, 1);
        ((LinearLayout) saveAllBinding.saveAllLayout).setOnClickListener(saveAllListener);
        ToolbarBinding saveTipBinding = binding;
        if (saveTipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int locationRes = StringIds.str_save_location;
        String downloads = Environment.DIRECTORY_DOWNLOADS;
        CxwkApplication application = CxwkApplication.instance;
        // Relative path made of the downloads directory name, the app folder name from
        // StorageUtils and a fixed subfolder, each followed by "/". For example, with a folder
        // name of X the result is "Download/X/<subfolder>/".
        String savePath = downloads + "/" + StorageUtils.getAppFolderName() + "/\u97f3\u9891/";
        Intrinsics.checkNotNullParameter(savePath, "str");
        // The localized string is used as a format pattern with the path as its only argument, so
        // the path appears only if the resource holds a placeholder; Arrays.copyOf passes a
        // one-element copy of the argument array.
        String saveTip = String.format(PathUtils.getString(locationRes, "getString(...)"), Arrays.copyOf(new Object[]{savePath}, 1));
        ((TextView) saveTipBinding.saveTipText).setText(saveTip);
    }
}
