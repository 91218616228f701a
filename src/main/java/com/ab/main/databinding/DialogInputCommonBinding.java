/*
 * Wraps the dialog_input_common layout so callers reach its root RelativeLayout and six child
 * views through final fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind. Callers may also call bind directly on a tree they inflated
 * themselves. bind finds every child by id and only then calls the private constructor, so any
 * instance that exists holds non-null references to all six views; a missing child makes bind
 * throw instead.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class DialogInputCommonBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, after a cast; getRoot returns it, and it is the view a
   * caller adds to a window or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView inputErrorTypeTv;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * for null.
   */
  private DialogInputCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView clearIv, @NonNull TextView confirmTv, @NonNull TextView inputErrorTypeTv,
      @NonNull EditText mobileEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearIv = clearIv;
    this.confirmTv = confirmTv;
    this.inputErrorTypeTv = inputErrorTypeTv;
    this.mobileEt = mobileEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes have no container to be
    // resolved against, so the caller must supply layout parameters when it adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only provides layout parameters;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_input_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id name. For example, if clearIv and titleTv are both
   * missing, cancelTv is found, the break runs while id still holds clearIv, and only clearIv is
   * named in the exception.
   */
  @NonNull
  public static DialogInputCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.inputErrorTypeTv;
      TextView inputErrorTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (inputErrorTypeTv == null) {
        break missingId;
      }

      id = R.id.mobileEt;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException, not the NullPointerException below.
      return new DialogInputCommonBinding((RelativeLayout) rootView, cancelTv, clearIv, confirmTv,
          inputErrorTypeTv, mobileEt, titleTv);
    }
    // Reached only through a break, so id is the first id that failed; getResourceName turns it
    // into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
