/*
 * Binds the dialog_bottom_three_btn layout: a LinearLayout root holding a title, a content text
 * and three text views for the cancel, cancel-never and confirm actions. Callers either inflate
 * through one of the inflate overloads or pass an existing root to bind. Either way, bind resolves
 * all five children in field order. It returns a binding only when every child exists; otherwise
 * it throws, naming the first id it could not find.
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
import com.ab.main.base.view.MyTextView;

public final class DialogBottomThreeBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelNeverTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final MyTextView titleTv;

  private DialogBottomThreeBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelNeverTv, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull TextView contentTv, @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.cancelNeverTv = cancelNeverTv;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomThreeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With a null parent, the layout_ attributes on
    // the XML root have no container to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomThreeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_three_btn, parent, false);
    // The attach step runs only after a full inflate. A true attachToParent with a null parent
    // throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomThreeBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancelNeverTv;
      TextView cancelNeverTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelNeverTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // findChildViewById is generic, so the found view is cast to MyTextView on assignment. A
      // titleTv of another view class throws ClassCastException here rather than returning null.
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogBottomThreeBtnBinding((LinearLayout) rootView, cancelNeverTv, cancelTv,
          confirmTv, contentTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form. If only confirmTv is
    // absent, the message therefore ends in something like "<package>:id/confirmTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
