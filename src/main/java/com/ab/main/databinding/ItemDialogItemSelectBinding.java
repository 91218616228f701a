/*
 * Wraps item_dialog_item_select, exposing a content text view and a line view found by ID, while
 * the layout's root also serves as rootView. inflate creates the tree and calls bind. bind throws
 * a NullPointerException carrying the resource name of the first required child that is missing.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemDialogItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final View lineView;

  /**
   * Holds the same LinearLayout object as root, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  private ItemDialogItemSelectBinding(@NonNull LinearLayout root, @NonNull TextView contentTV,
      @NonNull View lineView, @NonNull LinearLayout rootView) {
    this.root = root;
    this.contentTV = contentTV;
    this.lineView = lineView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true the view is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dialog_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogItemSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // rootView is not looked up: the root itself is reused. id is not updated here, so a root of
      // the wrong type fails with ClassCastException rather than the missing-ID error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ItemDialogItemSelectBinding((LinearLayout) rootView, contentTV, lineView,
          rootView_);
    }
    // Reached only through a break. id then names the lookup that returned null, for example
    // R.id.lineView when contentTV was found but lineView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
