/*
 * Binds a layout rooted at a LinearLayout that holds an account RecyclerView. The root itself is
 * also exposed as popupRootView, so callers reach the same LinearLayout through getRoot or through
 * that field. Inflation and bind follow one path: inflate unattached, optionally add to the
 * parent, then look up the RecyclerView and throw, naming it, if it is absent.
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

public final class LayoutAccountChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountRecycleView;

  /**
   * Not found by id; bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout popupRootView;

  private LayoutAccountChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountRecycleView, @NonNull LinearLayout popupRootView) {
    this.rootView = rootView;
    this.accountRecycleView = accountRecycleView;
    this.popupRootView = popupRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.layout_account_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountRecycleView;
      RecyclerView accountRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      LinearLayout popupRootView = (LinearLayout) rootView;

      return new LayoutAccountChooseBinding((LinearLayout) rootView, accountRecycleView,
          popupRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
