/*
 * Gives typed access to the dialog_set_file_name layout: a root RelativeLayout holding TextViews,
 * an ImageView and an EditText, six children in all. Unlike the other dialog bindings, its ids and
 * fields end in upper-case suffixes such as TV and ET. Both inflate overloads hand the tree to
 * bind, which checks all six ids before constructing, so a binding is complete or bind throws.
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

public final class DialogSetFileNameBinding implements ViewBinding {
  /**
   * The view passed to bind after a RelativeLayout cast; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final ImageView clearIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView errorTipTV;

  @NonNull
  public final EditText inputET;

  @NonNull
  public final TextView titleTV;

  /**
   * Reachable only from bind, so every argument has already passed a null check.
   */
  private DialogSetFileNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTV,
      @NonNull ImageView clearIV, @NonNull TextView confirmTV, @NonNull TextView errorTipTV,
      @NonNull EditText inputET, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.clearIV = clearIV;
    this.confirmTV = confirmTV;
    this.errorTipTV = errorTipTV;
    this.inputET = inputET;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller later adds the root and supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only drives layout parameters; addView
    // below attaches, throwing if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_set_file_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cancelTV, clearIV, confirmTV, errorTipTV, inputET, titleTV. For example, if
   * errorTipTV is absent, the three before it are found, id holds errorTipTV at the break, and the
   * later two are never searched.
   */
  @NonNull
  public static DialogSetFileNameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.clearIV;
      ImageView clearIV = ViewBindings.findChildViewById(rootView, id);
      if (clearIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.errorTipTV;
      TextView errorTipTV = ViewBindings.findChildViewById(rootView, id);
      if (errorTipTV == null) {
        break missingId;
      }

      id = R.id.inputET;
      EditText inputET = ViewBindings.findChildViewById(rootView, id);
      if (inputET == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new DialogSetFileNameBinding((RelativeLayout) rootView, cancelTV, clearIV, confirmTV,
          errorTipTV, inputET, titleTV);
    }
    // id is the id whose lookup failed; its resource name, of the form package:id/entry, goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
