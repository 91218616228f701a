/*
 * Binds the activity_friend_list layout: an image and a container for the empty state, a
 * RecyclerView, and a toolbar exposed as its own LayoutToolbarBinding. Both inflate methods end in
 * bind, which looks the four views up in a fixed order. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyRL;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Holds a nested binding rather than a view. The toolbar's inner views are reached through
   * toolbarLayout's fields, and its root through toolbarLayout's getRoot.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityFriendListBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIv,
      @NonNull RelativeLayout emptyRL, @NonNull RecyclerView recycleView,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyRL = emptyRL;
    this.recycleView = recycleView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent resolves the root's layout params against it. The false flag keeps
    // inflate returning the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyRL;
      RelativeLayout emptyRL = ViewBindings.findChildViewById(rootView, id);
      if (emptyRL == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The toolbar is looked up as a plain View and then handed to LayoutToolbarBinding.bind; the
      // field stores the resulting binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The order of the lookups above decides which id is reported when several views are
      // missing; emptyIv is checked first.
      return new ActivityFriendListBinding((LinearLayout) rootView, emptyIv, emptyRL, recycleView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
