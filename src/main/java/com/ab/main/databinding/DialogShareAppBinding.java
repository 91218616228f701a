/*
 * Gives typed access to the views of a share dialog layout whose root is a RelativeLayout: copyTv,
 * shareTv, tipContentTv and titleTv as TextViews, plus shareGiftT1v as a MyTextView. inflate
 * builds the tree from R.layout.dialog_share_app and hands it to bind, and bind checks all five
 * children before it constructs the binding, so each field of a built binding is non-null and
 * final.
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
import com.ab.main.base.view.MyTextView;

public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final MyTextView shareGiftT1v;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView tipContentTv;

  @NonNull
  public final TextView titleTv;

  private DialogShareAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView copyTv,
      @NonNull MyTextView shareGiftT1v, @NonNull TextView shareTv, @NonNull TextView tipContentTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.shareGiftT1v = shareGiftT1v;
    this.shareTv = shareTv;
    this.tipContentTv = tipContentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards with addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on the first null result the break leaves the
    // missing view's id in id, and the views after it are skipped.
    missingId: {
      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.shareGiftT1v;
      MyTextView shareGiftT1v = ViewBindings.findChildViewById(rootView, id);
      if (shareGiftT1v == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.tipContentTv;
      TextView tipContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipContentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogShareAppBinding((RelativeLayout) rootView, copyTv, shareGiftT1v, shareTv,
          tipContentTv, titleTv);
    }
    // For example, if copyTv and shareGiftT1v are found but shareTv is not, the exception message
    // ends with a name of the form package:id/shareTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
