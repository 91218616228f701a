/*
 * Binds item_file_selector, giving typed access to a divider view, a check image, a format image,
 * and name and detail text views under a LinearLayout root. inflate produces the view tree and
 * bind resolves the five children by ID in a fixed sequence. A missing child ends binding with a
 * NullPointerException naming its ID. On success, root and rootView refer to the same
 * LinearLayout.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemFileSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View betweenLineView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final ImageView formatIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the same object as root. bind casts the passed view once for each of the two.
   */
  @NonNull
  public final LinearLayout rootView;

  private ItemFileSelectorBinding(@NonNull LinearLayout root, @NonNull View betweenLineView,
      @NonNull ImageView checkIv, @NonNull TextView detailTv, @NonNull ImageView formatIv,
      @NonNull TextView nameTv, @NonNull LinearLayout rootView) {
    this.root = root;
    this.betweenLineView = betweenLineView;
    this.checkIv = checkIv;
    this.detailTv = detailTv;
    this.formatIv = formatIv;
    this.nameTv = nameTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The addView below does the attaching, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the failed lookup. For example, if checkIv
    // is absent, betweenLineView succeeds first, then id is R.id.checkIv and the message names it.
    missingId: {
      id = R.id.betweenLineView;
      View betweenLineView = ViewBindings.findChildViewById(rootView, id);
      if (betweenLineView == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.formatIv;
      ImageView formatIv = ViewBindings.findChildViewById(rootView, id);
      if (formatIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // No lookup happens here, so a root of the wrong type throws ClassCastException, not the
      // missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ItemFileSelectorBinding((LinearLayout) rootView, betweenLineView, checkIv, detailTv,
          formatIv, nameTv, rootView_);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
