/*
 * Binds item_invite_detail, exposing content, income, state and title text views, a head image and
 * an inner LinearLayout, with the root reused as rootView. inflate builds the tree and passes its
 * root to bind. bind fetches the five children in a fixed order and returns a binding only if all
 * are present. Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ItemInviteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView incomeTv;

  /**
   * A descendant found by the R.id.itemLL lookup, separate from root and rootView.
   */
  @NonNull
  public final LinearLayout itemLL;

  /**
   * The same object as root, because bind passes the cast root into both slots.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private ItemInviteDetailBinding(@NonNull LinearLayout root, @NonNull TextView contentTv,
      @NonNull ImageView headIv, @NonNull TextView incomeTv, @NonNull LinearLayout itemLL,
      @NonNull LinearLayout rootView, @NonNull TextView stateTv, @NonNull TextView titleTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.incomeTv = incomeTv;
    this.itemLL = itemLL;
    this.rootView = rootView;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: layout_ attributes on the root element go unresolved and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below does it, and parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing ID out. If incomeTv and titleTv
    // are both missing, incomeTv is checked first and is the one reported.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.incomeTv;
      TextView incomeTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      // The root cast sits between lookups without changing id, so a non-LinearLayout root ends
      // with ClassCastException before stateTv or titleTv are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several are TextViews, so a swapped pair would
      // still compile.
      return new ItemInviteDetailBinding((LinearLayout) rootView, contentTv, headIv, incomeTv,
          itemLL, rootView_, stateTv, titleTv);
    }
    // Runs only after a break and turns the numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
