/*
 * Binds the activity_export_data_manage layout to typed final fields: a checkbox, two
 * LinearLayouts, two TextViews and an included toolbar. inflate creates the tree and delegates to
 * bind. bind looks each view up and stops at the first one that is absent. It either returns a
 * full binding or throws with that view's resource name.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityExportDataManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox autoSaveCb;

  @NonNull
  public final LinearLayout researchLL;

  @NonNull
  public final TextView researchTipTv;

  @NonNull
  public final LinearLayout saveAllLL;

  @NonNull
  public final TextView saveTipTv;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Called only from bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private ActivityExportDataManageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox autoSaveCb, @NonNull LinearLayout researchLL,
      @NonNull TextView researchTipTv, @NonNull LinearLayout saveAllLL, @NonNull TextView saveTipTv,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autoSaveCb = autoSaveCb;
    this.researchLL = researchLL;
    this.researchTipTv = researchTipTv;
    this.saveAllLL = saveAllLL;
    this.saveTipTv = saveTipTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportDataManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportDataManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params to the root. The false flag
    // makes the returned view the root itself, which is what bind and getRoot expect.
    View root = inflater.inflate(R.layout.activity_export_data_manage, parent, false);
    // attachToParent requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportDataManageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // Checks run in the order autoSaveCb, researchLL, researchTipTv, saveAllLL, saveTipTv,
    // toolbarLayout. If researchLL and saveTipTv were both absent, the error would name
    // researchLL.
    missingId: {
      id = R.id.autoSaveCb;
      CheckBox autoSaveCb = ViewBindings.findChildViewById(rootView, id);
      if (autoSaveCb == null) {
        break missingId;
      }

      id = R.id.researchLL;
      LinearLayout researchLL = ViewBindings.findChildViewById(rootView, id);
      if (researchLL == null) {
        break missingId;
      }

      id = R.id.researchTipTv;
      TextView researchTipTv = ViewBindings.findChildViewById(rootView, id);
      if (researchTipTv == null) {
        break missingId;
      }

      id = R.id.saveAllLL;
      LinearLayout saveAllLL = ViewBindings.findChildViewById(rootView, id);
      if (saveAllLL == null) {
        break missingId;
      }

      id = R.id.saveTipTv;
      TextView saveTipTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTipTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // A non-null toolbar view is wrapped in its own binding, so its children get typed fields
      // too.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityExportDataManageBinding((LinearLayout) rootView, autoSaveCb, researchLL,
          researchTipTv, saveAllLL, saveTipTv, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
