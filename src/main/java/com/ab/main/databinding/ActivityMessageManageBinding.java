/*
 * Binds the activity_message_manage layout: a LinearLayout root holding a checkBox and an included
 * toolbar. Either inflate overload builds the tree and passes its root to bind. bind finds both
 * views and wraps the toolbar in its own LayoutToolbarBinding. If either view is absent, it throws
 * with that id's resource name.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityMessageManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Holds a nested binding rather than the raw view, so callers reach the toolbar's children
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityMessageManageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included root is found as a plain View and handed to LayoutToolbarBinding.bind.
      // Nothing here catches, so anything that call throws propagates out of this bind unchanged.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityMessageManageBinding((LinearLayout) rootView, checkBox,
          binding_toolbarLayout);
    }
    // If checkBox is found but toolbarLayout is not, id is R.id.toolbarLayout, and the message
    // ends with id/toolbarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
