/*
 * Gives typed access to the activity_cloud_export_history layout: an empty-state LinearLayout, a
 * recycler view inside a SmartRefreshLayout, and a nested toolbar binding. inflate creates the
 * view tree and passes it to bind. bind checks each of the four required children in turn and
 * builds the binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCloudExportHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the image-based empty state in the buy-history binding, this empty state is a
   * LinearLayout container.
   */
  @NonNull
  public final LinearLayout emptyLL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityCloudExportHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLL, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyLL = emptyLL;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudExportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, and nothing is added to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudExportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_export_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudExportHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four checks in the order emptyLL, recyclerView, smartRefresh, toolbarLayout; the first one
    // that is null decides the reported id.
    missingId: {
      id = R.id.emptyLL;
      LinearLayout emptyLL = ViewBindings.findChildViewById(rootView, id);
      if (emptyLL == null) {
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
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own binding, so its children are reached through
      // toolbarLayout rather than through this class.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityCloudExportHistoryBinding((LinearLayout) rootView, emptyLL, recyclerView,
          smartRefresh, binding_toolbarLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing smartRefresh ends the
    // message with id/smartRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
