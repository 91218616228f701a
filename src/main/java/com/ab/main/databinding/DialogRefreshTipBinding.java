/*
 * Gives typed access to the dialog_refresh_tip layout: a root RelativeLayout with four TextViews.
 * inflate produces the view tree and bind looks up each child by id, building the binding only
 * when all four are found. As a result, fields of a returned instance are always non-null, and a
 * missing child is reported as soon as bind runs.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class DialogRefreshTipBinding implements ViewBinding {
  /**
   * The bound view, returned by getRoot; it is the same object given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView search1Tv;

  @NonNull
  public final TextView search2Tv;

  private DialogRefreshTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeTv,
      @NonNull TextView contentTv, @NonNull TextView search1Tv, @NonNull TextView search2Tv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.contentTv = contentTv;
    this.search1Tv = search1Tv;
    this.search2Tv = search2Tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefreshTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and its layout_ attributes unapplied because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefreshTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; addView attaches it when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_refresh_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is closeTv, contentTv, search1Tv, search2Tv. If only search2Tv is missing, the first
   * three succeed and the message names search2Tv.
   */
  @NonNull
  public static DialogRefreshTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.search1Tv;
      TextView search1Tv = ViewBindings.findChildViewById(rootView, id);
      if (search1Tv == null) {
        break missingId;
      }

      id = R.id.search2Tv;
      TextView search2Tv = ViewBindings.findChildViewById(rootView, id);
      if (search2Tv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogRefreshTipBinding((RelativeLayout) rootView, closeTv, contentTv, search1Tv,
          search2Tv);
    }
    // Only a break reaches here, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
