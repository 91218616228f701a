/*
 * Binds a help item layout whose root is a LinearLayout to typed references for its inner
 * container itemLL and its MyTextView title. Inflation runs through bind, the same method used for
 * an already inflated view. bind throws, naming the missing id, if either child cannot be found.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

public final class ItemUserHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyTextView titleTV;

  private ItemUserHelpBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout itemLL,
      @NonNull LinearLayout rootView, @NonNull MyTextView titleTV) {
    this.rootView_ = rootView_;
    this.itemLL = itemLL;
    this.rootView = rootView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemUserHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true it is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so if itemLL is found but titleTV is not, the failure
      // reports titleTV.
      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleTV;
      MyTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ItemUserHelpBinding((LinearLayout) rootView, itemLL, rootView_, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
