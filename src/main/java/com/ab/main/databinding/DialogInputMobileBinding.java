/*
 * Gives typed access to the dialog_input_mobile layout: a root RelativeLayout, two TextViews and
 * an EditText. Either inflate overload creates the tree and hands it to bind. bind resolves all
 * three children before constructing, so a returned binding never holds a null view, and an
 * incomplete layout surfaces as an exception at bind time rather than later at use.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class DialogInputMobileBinding implements ViewBinding {
  /**
   * The root view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView tipClickPlayTv;

  private DialogInputMobileBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirmTv,
      @NonNull EditText mobileEt, @NonNull TextView tipClickPlayTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.mobileEt = mobileEt;
    this.tipClickPlayTv = tipClickPlayTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so nothing is attached and the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; adding to it happens separately, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_input_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks confirmTv, then mobileEt, then tipClickPlayTv; if confirmTv is present but mobileEt is
   * not, the exception names mobileEt and tipClickPlayTv is never looked up.
   */
  @NonNull
  public static DialogInputMobileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.mobileEt;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.tipClickPlayTv;
      TextView tipClickPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (tipClickPlayTv == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogInputMobileBinding((RelativeLayout) rootView, confirmTv, mobileEt,
          tipClickPlayTv);
    }
    // id still holds the child that was not found when the break jumped here; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
