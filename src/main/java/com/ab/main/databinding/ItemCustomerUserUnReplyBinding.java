/*
 * Wraps the item_customer_user_un_reply layout, exposing its content, title and user-id text views
 * and an inner LinearLayout as typed fields. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves every field by ID and returns a fully populated binding, or
 * throws with the name of the first ID it could not find.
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

public final class ItemCustomerUserUnReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentTv;

  /**
   * This is not the root. bind finds it as a descendant through the R.id.rootView lookup, so it is
   * a different object from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userIdTv;

  private ItemCustomerUserUnReplyBinding(@NonNull LinearLayout root, @NonNull TextView contentTv,
      @NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull TextView userIdTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.userIdTv = userIdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomerUserUnReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root element are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerUserUnReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. Attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_user_un_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerUserUnReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. After a break it still holds the ID that came back
    // null, and the message below names that ID.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemCustomerUserUnReplyBinding((LinearLayout) rootView, contentTv, rootView_,
          titleTv, userIdTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
