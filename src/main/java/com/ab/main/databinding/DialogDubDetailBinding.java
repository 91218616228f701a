/*
 * Maps the dialog_dub_detail layout, a RelativeLayout root, to six text views: a title, a file
 * name, a time, and texts for cancel, change and cut actions. Callers inflate through either
 * inflate overload or bind an existing root. bind looks up the six children in field order and
 * builds the binding only when all exist; otherwise it throws on the first missing one. The fields
 * are final, so each binding stays fixed to the tree it was built from.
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

public final class DialogDubDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView cutTv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The constructor is private, so every instance passes through bind's null checks first. Its
   * argument order must match the order bind passes the views in.
   */
  private DialogDubDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView changeTv, @NonNull TextView cutTv, @NonNull TextView fileNameTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.changeTv = changeTv;
    this.cutTv = cutTv;
    this.fileNameTv = fileNameTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's XML layout params have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_dub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDubDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked first: if cancelTv and cutTv are both absent, the message names cancelTv and the
      // later lookups never run.
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.cutTv;
      TextView cutTv = ViewBindings.findChildViewById(rootView, id);
      if (cutTv == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // R.id.titleTv is the same constant used by other layouts. The lookup still only searches
      // this root's tree, so a titleTv elsewhere never satisfies it.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six children
      // were found.
      return new DialogDubDetailBinding((RelativeLayout) rootView, cancelTv, changeTv, cutTv,
          fileNameTv, timeTv, titleTv);
    }
    // getResourceName turns the saved id into a readable resource name. The NullPointerException
    // text therefore names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
