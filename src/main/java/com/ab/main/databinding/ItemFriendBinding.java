/*
 * Binds item_friend, giving typed access to author and count text views and a format image under a
 * LinearLayout root, which is also exposed as rootView. inflate builds the tree and bind fetches
 * the three children by ID. bind throws a NullPointerException naming the first ID that is absent.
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

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView formatIv;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Private. bind is the only caller and supplies all five views non-null.
   */
  private ItemFriendBinding(@NonNull LinearLayout root, @NonNull TextView authorTv,
      @NonNull TextView countTv, @NonNull ImageView formatIv, @NonNull LinearLayout rootView) {
    this.root = root;
    this.authorTv = authorTv;
    this.countTv = countTv;
    this.formatIv = formatIv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. If formatIv alone is missing, the first two lookups
    // succeed, the third breaks, and id is R.id.formatIv.
    missingId: {
      id = R.id.authorTv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.formatIv;
      ImageView formatIv = ViewBindings.findChildViewById(rootView, id);
      if (formatIv == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ItemFriendBinding((LinearLayout) rootView, authorTv, countTv, formatIv, rootView_);
    }
    // Runs only after a break, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
