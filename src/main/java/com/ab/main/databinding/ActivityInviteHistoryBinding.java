/*
 * Binds the activity_invite_history layout to typed fields: a LinearLayout root holding income
 * labels, an empty-state container, a RecyclerView, two refresh containers and an included
 * toolbar. inflate builds the tree and delegates to bind. bind looks up the nine children in a
 * fixed order, stops at the first one that is absent, and throws with that ID's resource name.
 * When all of them are found, the toolbar view is wrapped in LayoutToolbarBinding and everything
 * is handed to the private constructor. Callers then read the public final fields, or use getRoot
 * as the activity's content view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityInviteHistoryBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allIncomeTv;

  /**
   * Held as a LinearLayout; if the view with this ID cannot be assigned to that type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout emptyTipTv;

  @NonNull
  public final TextView incomeTv;

  @NonNull
  public final LinearLayout nextLL;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This SwipeRefreshLayout and the SmartRefreshLayout below are both required, so the layout has
   * to contain both IDs or bind fails.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Exposes the included toolbar through its own binding object, not as a raw View.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private ActivityInviteHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allIncomeTv, @NonNull LinearLayout emptyTipTv, @NonNull TextView incomeTv,
      @NonNull LinearLayout nextLL, @NonNull TextView rateTv, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.allIncomeTv = allIncomeTv;
    this.emptyTipTv = emptyTipTv;
    this.incomeTv = incomeTv;
    this.nextLL = nextLL;
    this.rateTv = rateTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.smartRefresh = smartRefresh;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment; the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only for layout params; attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, while id
    // keeps the value of the lookup that failed.
    missingId: {
      id = R.id.allIncomeTv;
      TextView allIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (allIncomeTv == null) {
        break missingId;
      }

      id = R.id.emptyTipTv;
      LinearLayout emptyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTv == null) {
        break missingId;
      }

      id = R.id.incomeTv;
      TextView incomeTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.nextLL;
      LinearLayout nextLL = ViewBindings.findChildViewById(rootView, id);
      if (nextLL == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // ViewBindings.findChildViewById searches the root's descendants, so these views may sit at
      // any depth inside the layout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The inner bind validates the toolbar's children, so a problem inside the toolbar surfaces
      // here, before the constructor runs.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityInviteHistoryBinding((LinearLayout) rootView, allIncomeTv, emptyTipTv,
          incomeTv, nextLL, rateTv, recyclerView, refreshLayout, smartRefresh, binding_toolbarLayout);
    }
    // Only a break reaches this point; the numeric ID becomes a package:type/entry name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
