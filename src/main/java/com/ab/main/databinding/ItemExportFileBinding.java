/*
 * Binds item_export_file: the root LinearLayout plus nine children fetched by ID. The children are
 * two ImageViews, four TextViews, a plain View, a LinearLayout and a RelativeLayout. Either
 * inflate overload builds the tree and hands its root to bind. bind looks the children up in a
 * fixed order and stops at the first absent one, throwing a NullPointerException with that ID's
 * resource name. So any binding it returns has every field set.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemExportFileBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind stores the same object in rootView as well.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView chooseIv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final ImageView formatIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView newTipTv;

  @NonNull
  public final View rightSpaceView;

  /**
   * The same object as root, not a looked-up child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectIndexTv;

  @NonNull
  public final LinearLayout selectLL;

  @NonNull
  public final RelativeLayout selectRl;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemExportFileBinding(@NonNull LinearLayout root, @NonNull ImageView chooseIv,
      @NonNull TextView detailTv, @NonNull ImageView formatIv, @NonNull TextView nameTv,
      @NonNull TextView newTipTv, @NonNull View rightSpaceView, @NonNull LinearLayout rootView,
      @NonNull TextView selectIndexTv, @NonNull LinearLayout selectLL,
      @NonNull RelativeLayout selectRl) {
    this.root = root;
    this.chooseIv = chooseIv;
    this.detailTv = detailTv;
    this.formatIv = formatIv;
    this.nameTv = nameTv;
    this.newTipTv = newTipTv;
    this.rightSpaceView = rightSpaceView;
    this.rootView = rootView;
    this.selectIndexTv = selectIndexTv;
    this.selectLL = selectLL;
    this.selectRl = selectRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExportFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is left to the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_export_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportFileBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing. If both detailTv and
    // selectRl are absent, detailTv is checked first, the block breaks there, and the message
    // names detailTv.
    missingId: {
      id = R.id.chooseIv;
      ImageView chooseIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseIv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.formatIv;
      ImageView formatIv = ViewBindings.findChildViewById(rootView, id);
      if (formatIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newTipTv;
      TextView newTipTv = ViewBindings.findChildViewById(rootView, id);
      if (newTipTv == null) {
        break missingId;
      }

      id = R.id.rightSpaceView;
      View rightSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (rightSpaceView == null) {
        break missingId;
      }

      // Taken between lookups without changing id. A root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-ID message.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.selectIndexTv;
      TextView selectIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (selectIndexTv == null) {
        break missingId;
      }

      id = R.id.selectLL;
      LinearLayout selectLL = ViewBindings.findChildViewById(rootView, id);
      if (selectLL == null) {
        break missingId;
      }

      id = R.id.selectRl;
      RelativeLayout selectRl = ViewBindings.findChildViewById(rootView, id);
      if (selectRl == null) {
        break missingId;
      }

      return new ItemExportFileBinding((LinearLayout) rootView, chooseIv, detailTv, formatIv,
          nameTv, newTipTv, rightSpaceView, rootView_, selectIndexTv, selectLL, selectRl);
    }
    // Only reached by a break. id holds the last ID tried, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
