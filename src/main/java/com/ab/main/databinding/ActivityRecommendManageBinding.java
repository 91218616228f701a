/*
 * Binds the activity_recommend_manage layout: a LinearLayout root with a checkBox, a moreToolsTv
 * text view and an included toolbar. The inflate overloads build the tree and delegate to bind.
 * bind looks up the three ids in name order and wraps the toolbar view in a LayoutToolbarBinding.
 * The first missing id ends the search and is reported by resource name in a NullPointerException.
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

public final class ActivityRecommendManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView moreToolsTv;

  /**
   * A nested binding, not a View; the toolbar's root and children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityRecommendManageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView moreToolsTv,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.moreToolsTv = moreToolsTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recommend_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.moreToolsTv;
      TextView moreToolsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreToolsTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Found as a plain View because only its id is checked here; any exception from
      // LayoutToolbarBinding.bind propagates unchanged.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The root is cast to LinearLayout, so bind throws ClassCastException for a root of any
      // other type.
      return new ActivityRecommendManageBinding((LinearLayout) rootView, checkBox, moreToolsTv,
          binding_toolbarLayout);
    }
    // If only moreToolsTv is missing, checkBox has already been found, id is R.id.moreToolsTv, and
    // the message ends with id/moreToolsTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
