/*
 * Binds the item_choose_file_dir layout to an image, a container and a text view. inflate builds
 * the layout and always routes through bind, which resolves those three children under the root
 * and stores the root itself as both root and rootView.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemChooseFileDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView chooseIv;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  private ItemChooseFileDirBinding(@NonNull LinearLayout root, @NonNull ImageView chooseIv,
      @NonNull LinearLayout itemLL, @NonNull LinearLayout rootView, @NonNull TextView titleTv) {
    this.root = root;
    this.chooseIv = chooseIv;
    this.itemLL = itemLL;
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChooseFileDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFileDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root parent-specific layout params
    // without adding it. attachToParent then adds it, and a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.item_choose_file_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFileDirBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // chooseIv, itemLL and titleTv are checked in that order, so the message names the earliest
    // absent one.
    missingId: {
      id = R.id.chooseIv;
      ImageView chooseIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseIv == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemChooseFileDirBinding((LinearLayout) rootView, chooseIv, itemLL, rootView_,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
