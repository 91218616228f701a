/*
 * Gives typed access to the three required children of the activity_customer_manage layout: a
 * recycler view, a text view used as setBtn, and a nested toolbar binding. inflate builds the
 * layout and delegates to bind. bind verifies every child before it constructs the binding and
 * throws on the first one missing.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityCustomerManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView setBtn;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityCustomerManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TextView setBtn,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.setBtn = setBtn;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. With attachToParent true, addView does it instead, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run recycleView, then setBtn, then toolbarLayout; with several missing, the earliest
    // in that order is reported.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.setBtn;
      TextView setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding before the instance is built.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast assumes the root is a LinearLayout, matching the rootView field type.
      return new ActivityCustomerManageBinding((LinearLayout) rootView, recycleView, setBtn,
          binding_toolbarLayout);
    }
    // Only the failure path reaches here. A missing setBtn, for example, gives a message ending in
    // id/setBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
