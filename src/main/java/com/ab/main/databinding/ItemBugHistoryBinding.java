/*
 * Binds the children of the item_bug_history layout to typed fields. Both inflate overloads
 * inflate the layout and pass the root to bind, which looks up each child by id in a fixed order
 * and throws a NullPointerException naming the first missing one. The root LinearLayout is
 * reachable both through getRoot and through the public rootView field, which bind sets to the
 * root itself rather than to a child found by id.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

public final class ItemBugHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView buyTimeTv;

  /**
   * changeContentMTv and titleTv are typed as MyTextView; the layout must use that class for these
   * ids, or the assignment in bind throws a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MyTextView changeContentMTv;

  @NonNull
  public final TextView finalResultTv;

  @NonNull
  public final LinearLayout finalTimeLL;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout orderLL;

  @NonNull
  public final TextView orderTv;

  /**
   * The same object as the private rootLayout; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final MyTextView titleTv;

  private ItemBugHistoryBinding(@NonNull LinearLayout rootLayout, @NonNull TextView buyTimeTv,
      @NonNull MyTextView changeContentMTv, @NonNull TextView finalResultTv,
      @NonNull LinearLayout finalTimeLL, @NonNull LinearLayout itemLL, @NonNull LinearLayout orderLL,
      @NonNull TextView orderTv, @NonNull LinearLayout rootView, @NonNull TextView sourceTv,
      @NonNull MyTextView titleTv) {
    this.rootLayout = rootLayout;
    this.buyTimeTv = buyTimeTv;
    this.changeContentMTv = changeContentMTv;
    this.finalResultTv = finalResultTv;
    this.finalTimeLL = finalTimeLL;
    this.itemLL = itemLL;
    this.orderLL = orderLL;
    this.orderTv = orderTv;
    this.rootView = rootView;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBugHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBugHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so the root's layout attributes become params for that parent, but attach is
    // false so the root is added only once, below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_bug_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBugHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buyTimeTv;
      TextView buyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTimeTv == null) {
        break missingId;
      }

      id = R.id.changeContentMTv;
      MyTextView changeContentMTv = ViewBindings.findChildViewById(rootView, id);
      if (changeContentMTv == null) {
        break missingId;
      }

      id = R.id.finalResultTv;
      TextView finalResultTv = ViewBindings.findChildViewById(rootView, id);
      if (finalResultTv == null) {
        break missingId;
      }

      id = R.id.finalTimeLL;
      LinearLayout finalTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (finalTimeLL == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.orderLL;
      LinearLayout orderLL = ViewBindings.findChildViewById(rootView, id);
      if (orderLL == null) {
        break missingId;
      }

      id = R.id.orderTv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      // Taken from the root by cast; a root that is not a LinearLayout throws a ClassCastException
      // here, so sourceTv and titleTv are then never searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sourceTv;
      TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemBugHistoryBinding((LinearLayout) rootView, buyTimeTv, changeContentMTv,
          finalResultTv, finalTimeLL, itemLL, orderLL, orderTv, rootView_, sourceTv, titleTv);
    }
    // If, for example, orderTv is absent, id still holds R.id.orderTv and the message ends with
    // that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
