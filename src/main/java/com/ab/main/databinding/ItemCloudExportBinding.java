/*
 * Binds the item_cloud_export layout, whose root is a CardView, to seven AppCompat text and image
 * views plus a plain View named tipColorView. Both inflate overloads inflate the layout and hand
 * the root to bind. bind resolves each required child under the root, stops at the first one
 * missing and reports its resource name. getRoot and the public rootView field return the same
 * CardView.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemCloudExportBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * downloadTv, like every public field here, is set once in the constructor and is non-null once
   * bind returns.
   */
  @NonNull
  public final AppCompatTextView downloadTv;

  @NonNull
  public final AppCompatTextView errorHelpTv;

  @NonNull
  public final AppCompatImageView newTipIv;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView taskDescTv;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * This field is typed only as View, so any widget class carrying tipColorView in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View tipColorView;

  @NonNull
  public final AppCompatTextView tipContentTv;

  @NonNull
  public final AppCompatTextView tipTitleTv;

  private ItemCloudExportBinding(@NonNull CardView root, @NonNull AppCompatTextView downloadTv,
      @NonNull AppCompatTextView errorHelpTv, @NonNull AppCompatImageView newTipIv,
      @NonNull CardView rootView, @NonNull AppCompatTextView taskDescTv,
      @NonNull AppCompatTextView timeTv, @NonNull View tipColorView,
      @NonNull AppCompatTextView tipContentTv, @NonNull AppCompatTextView tipTitleTv) {
    this.root = root;
    this.downloadTv = downloadTv;
    this.errorHelpTv = errorHelpTv;
    this.newTipIv = newTipIv;
    this.rootView = rootView;
    this.taskDescTv = taskDescTv;
    this.timeTv = timeTv;
    this.tipColorView = tipColorView;
    this.tipContentTv = tipContentTv;
    this.tipTitleTv = tipTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCloudExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root itself. attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_cloud_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudExportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Eight lookups run in field order. If both errorHelpTv and timeTv are missing, the error
      // names errorHelpTv because bind stops at the first gap.
      id = R.id.downloadTv;
      AppCompatTextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.errorHelpTv;
      AppCompatTextView errorHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (errorHelpTv == null) {
        break missingId;
      }

      id = R.id.newTipIv;
      AppCompatImageView newTipIv = ViewBindings.findChildViewById(rootView, id);
      if (newTipIv == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after the first three
      // lookups have passed.
      CardView rootView_ = (CardView) rootView;

      id = R.id.taskDescTv;
      AppCompatTextView taskDescTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDescTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tipColorView;
      View tipColorView = ViewBindings.findChildViewById(rootView, id);
      if (tipColorView == null) {
        break missingId;
      }

      id = R.id.tipContentTv;
      AppCompatTextView tipContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipContentTv == null) {
        break missingId;
      }

      id = R.id.tipTitleTv;
      AppCompatTextView tipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTv == null) {
        break missingId;
      }

      // This return is reached only when all eight views were found; any gap jumps past it to the
      // error below.
      return new ItemCloudExportBinding((CardView) rootView, downloadTv, errorHelpTv, newTipIv,
          rootView_, taskDescTv, timeTv, tipColorView, tipContentTv, tipTitleTv);
    }
    // getResourceName gives the id's package:type/entry name, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
