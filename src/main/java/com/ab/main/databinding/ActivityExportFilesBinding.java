/*
 * Binds the activity_export_files layout, which holds a FrameLayout container and an included
 * toolbar, so callers can reach both without lookups. inflate builds the tree and calls bind. bind
 * either returns a binding with both views or throws, naming the first one that is absent.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityExportFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID and typed as FrameLayout; the binding only stores it.
   */
  @NonNull
  public final FrameLayout containerFL;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityExportFilesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFL, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.containerFL = containerFL;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root, which bind needs.
    // Attaching is then done by hand if asked.
    View root = inflater.inflate(R.layout.activity_export_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportFilesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // containerFL is checked before toolbarLayout, so if both are absent only containerFL is
    // reported.
    missingId: {
      id = R.id.containerFL;
      FrameLayout containerFL = ViewBindings.findChildViewById(rootView, id);
      if (containerFL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityExportFilesBinding((LinearLayout) rootView, containerFL,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
