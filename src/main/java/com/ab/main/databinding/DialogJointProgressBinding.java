/*
 * Gives typed access to the dialog_joint_progress layout: a root RelativeLayout holding a
 * ProgressBar and four TextViews. Both inflate overloads produce the tree and pass it to bind.
 * bind finds each child by id before it calls the private constructor, so a binding is either
 * complete or never returned, and a missing child is reported by name at bind time.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class DialogJointProgressBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot hands it back for placing on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressNumTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView tipClickPlayTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after confirming every view is non-null.
   */
  private DialogJointProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressNumTv,
      @NonNull TextView progressTv, @NonNull TextView tipClickPlayTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressNumTv = progressNumTv;
    this.progressTv = progressTv;
    this.tipClickPlayTv = tipClickPlayTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJointProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached with its layout_
    // attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJointProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only shapes layout parameters; addView attaches
    // afterwards when requested, and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_joint_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches progressBar, progressNumTv, progressTv, tipClickPlayTv, titleTv in that order and
   * stops at the first gap. For example, if progressTv and titleTv are absent, the exception names
   * progressTv.
   */
  @NonNull
  public static DialogJointProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressNumTv;
      TextView progressNumTv = ViewBindings.findChildViewById(rootView, id);
      if (progressNumTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tipClickPlayTv;
      TextView tipClickPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (tipClickPlayTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new DialogJointProgressBinding((RelativeLayout) rootView, progressBar, progressNumTv,
          progressTv, tipClickPlayTv, titleTv);
    }
    // id keeps the value set just before the failed lookup, so the message names exactly that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
