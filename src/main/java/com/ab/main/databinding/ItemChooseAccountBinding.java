/*
 * Binds the item_choose_account layout to typed fields. bind looks up five required child views in
 * a fixed order and fails on the first absent one, while the inflate overloads build the layout
 * and pass its root to bind. The root LinearLayout is both the value of getRoot and the public
 * rootView field, so callers reach the same view either way.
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

public final class ItemChooseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView chooseIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  private ItemChooseAccountBinding(@NonNull LinearLayout root, @NonNull ImageView chooseIv,
      @NonNull TextView countTv, @NonNull TextView editTv, @NonNull LinearLayout itemLL,
      @NonNull LinearLayout rootView, @NonNull TextView titleTv) {
    this.root = root;
    this.chooseIv = chooseIv;
    this.countTv = countTv;
    this.editTv = editTv;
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
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added afterwards,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.item_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Lookups run in field order, so the first gap wins: if countTv and titleTv are both absent,
    // only countTv is reported.
    missingId: {
      id = R.id.chooseIv;
      ImageView chooseIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseIv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast, and a root of another type ends bind with
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemChooseAccountBinding((LinearLayout) rootView, chooseIv, countTv, editTv,
          itemLL, rootView_, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
