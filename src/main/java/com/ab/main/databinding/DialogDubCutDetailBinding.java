/*
 * Maps the dialog_dub_cut_detail layout, a RelativeLayout root, to five text views: a title, a
 * file name, a time, and texts for cut and complete actions. Both inflate overloads end in bind,
 * which searches the root's tree for each id in field order. A missing child aborts with a
 * NullPointerException naming it, so callers either get all five views or none.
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

/**
 * The root is typed RelativeLayout, so getRoot can return it without a cast at the call site.
 */
public final class DialogDubCutDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView cutTv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private DialogDubCutDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView completeTv, @NonNull TextView cutTv, @NonNull TextView fileNameTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.completeTv = completeTv;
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
  public static DialogDubCutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubCutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is this layout's root, not parent.
    // bind relies on that when it casts to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_dub_cut_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDubCutDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches only below rootView. The shared R.id constants, such as titleTv,
      // match only views inside this layout's tree, even where other layouts reuse the same id.
      id = R.id.completeTv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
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

      // titleTv is checked last. If only titleTv is missing, the four earlier lookups succeed and
      // the message names titleTv.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root throws
      // ClassCastException here.
      return new DialogDubCutDetailBinding((RelativeLayout) rootView, completeTv, cutTv,
          fileNameTv, timeTv, titleTv);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
