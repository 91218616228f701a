/*
 * Gives typed access to the dialog_loading_refresh layout: a root RelativeLayout with four
 * TextViews and a ProgressBar. Each inflate overload builds the tree and ends in bind. bind
 * resolves all five children by id and constructs the binding only if none is missing, so callers
 * can use every field without null checks, and an incomplete layout fails immediately with the
 * missing id's name.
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

public final class DialogLoadingRefreshBinding implements ViewBinding {
  /**
   * Kept from bind after a cast and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomTipTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView pathTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind supplies all arguments after checking each for null.
   */
  private DialogLoadingRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomTipTv, @NonNull TextView countTv, @NonNull TextView pathTv,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomTipTv = bottomTipTv;
    this.countTv = countTv;
    this.pathTv = pathTv;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must attach the root and give it layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach; the explicit addView below does that, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_loading_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go bottomTipTv, countTv, pathTv, progressBar, titleTv. For example, if countTv is the
   * only missing view, bottomTipTv is found first and the exception names countTv.
   */
  @NonNull
  public static DialogLoadingRefreshBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottomTipTv;
      TextView bottomTipTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.pathTv;
      TextView pathTv = ViewBindings.findChildViewById(rootView, id);
      if (pathTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogLoadingRefreshBinding((RelativeLayout) rootView, bottomTipTv, countTv,
          pathTv, progressBar, titleTv);
    }
    // id still holds the value from the failed step; getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
