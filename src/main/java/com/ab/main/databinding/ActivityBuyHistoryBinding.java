/*
 * Gives typed access to the views of the activity_buy_history layout: an empty-state image inside
 * a relative layout, a recycler view, a SmartRefreshLayout and a nested toolbar binding. Both
 * inflate overloads end in bind, and so does wrapping an existing view directly. bind resolves
 * every required child before it builds the instance, so every public field of a returned binding
 * is non-null. The toolbar child is kept as its own LayoutToolbarBinding rather than as a raw
 * view.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBuyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyRL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after each
   * lookup has succeeded.
   */
  private ActivityBuyHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIv,
      @NonNull RelativeLayout emptyRL, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyRL = emptyRL;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost LinearLayout of the layout, narrowing the View type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityBuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so LayoutInflater has no parent from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // below through addView. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_buy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked one at a time in the order below. If both emptyIv and emptyRL are missing,
    // the exception names emptyIv because its check comes first.
    missingId: {
      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyRL;
      RelativeLayout emptyRL = ViewBindings.findChildViewById(rootView, id);
      if (emptyRL == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The included toolbar is found as a plain View and wrapped by LayoutToolbarBinding.bind, so
      // its inner views are reached through toolbarLayout.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBuyHistoryBinding((LinearLayout) rootView, emptyIv, emptyRL, recyclerView,
          smartRefresh, binding_toolbarLayout);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a missing emptyRL gives a message ending in id/emptyRL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
