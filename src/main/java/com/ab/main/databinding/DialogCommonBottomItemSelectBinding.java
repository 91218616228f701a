/*
 * Binds dialog_common_bottom_item_select: a LinearLayout root with a cancel text view and a
 * RecyclerView. inflate hands the inflated root to bind, which looks up the two children. Unlike
 * the others, the public rootView field is never looked up by id; bind fills it with the root
 * itself. So rootView and getRoot() return the same object, and only the two children can trigger
 * the missing-view error.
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

public final class DialogCommonBottomItemSelectBinding implements ViewBinding {
  /**
   * The trailing underscore is needed because the name rootView is already used by the public
   * field below. Both fields hold the same instance.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned from the cast root in bind rather than from a lookup, so it can never be missing.
   */
  @NonNull
  public final LinearLayout rootView;

  private DialogCommonBottomItemSelectBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView cancelTV, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.cancelTV = cancelTV;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCommonBottomItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_common_bottom_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomItemSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, after both child lookups have
      // passed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // rootView_ is passed twice, filling both the private root and the public rootView field
      // with the same view.
      return new DialogCommonBottomItemSelectBinding(rootView_, cancelTV, recyclerView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
