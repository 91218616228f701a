/*
 * Gives typed access to the dialog_input_nikename layout: a root RelativeLayout, two TextViews and
 * an EditText, whose field names match those of the mobile dialog binding. Inflation goes through
 * bind, which looks up each child by id and constructs only when all are present. A binding
 * therefore either holds every view or is never created.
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

public final class DialogInputNikenameBinding implements ViewBinding {
  /**
   * The view passed to bind, cast and returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView tipClickPlayTv;

  private DialogInputNikenameBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirmTv,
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
  public static DialogInputNikenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and its layout_ attributes are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNikenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so with attachToParent true a null parent
    // throws there.
    View root = inflater.inflate(R.layout.dialog_input_nikename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is confirmTv, mobileEt, tipClickPlayTv; only the first missing one is reported. For
   * example, with all three absent, the message names confirmTv.
   */
  @NonNull
  public static DialogInputNikenameBinding bind(@NonNull View rootView) {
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

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new DialogInputNikenameBinding((RelativeLayout) rootView, confirmTv, mobileEt,
          tipClickPlayTv);
    }
    // The id left from the failed step is turned into its resource name, such as
    // package:id/mobileEt, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
