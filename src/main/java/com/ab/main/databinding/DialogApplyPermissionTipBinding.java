/*
 * Gives typed access to the dialog_apply_permission_tip layout under a FrameLayout root: three
 * MyTextView views (titleTv, cancelTv, confirmTv) and two plain TextViews (contentTv, howOpenTv).
 * inflate forwards the inflated tree to bind, which checks the five ids in alphabetical order.
 * bind either returns a binding with every field set or throws naming the first absent id.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

public final class DialogApplyPermissionTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView cancelTv;

  @NonNull
  public final MyTextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView howOpenTv;

  @NonNull
  public final MyTextView titleTv;

  /**
   * Five adjacent view parameters share two types, so a swapped argument in bind would still
   * compile; keep the order matching the call there.
   */
  private DialogApplyPermissionTipBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView cancelTv, @NonNull MyTextView confirmTv, @NonNull TextView contentTv,
      @NonNull TextView howOpenTv, @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.howOpenTv = howOpenTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's root is returned; addView attaches when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_apply_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyPermissionTipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelTv;
      // Typed MyTextView, so the element with this id must be that class or a subclass, or the
      // assignment throws ClassCastException.
      MyTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      MyTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.howOpenTv;
      TextView howOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (howOpenTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogApplyPermissionTipBinding((FrameLayout) rootView, cancelTv, confirmTv,
          contentTv, howOpenTv, titleTv);
    }
    // Example: with cancelTv and confirmTv present but contentTv absent, id holds R.id.contentTv
    // and the message ends in id/contentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
