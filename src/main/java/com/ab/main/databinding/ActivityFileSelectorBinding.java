/*
 * Binds the views of the activity_file_selector layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * ten child views in a fixed order and builds the object only when all ten are found. The first
 * view it cannot find stops the lookups and raises a NullPointerException naming that id. The root
 * itself must be a LinearLayout, since bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityFileSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseSourceLL;

  @NonNull
  public final TextView chooseTabTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView emptyTipTv;

  @NonNull
  public final LinearLayout loadingTipLL;

  @NonNull
  public final ImageView moreIv;

  /**
   * Typed only as View, so calling widget-specific methods on it needs a cast.
   */
  @NonNull
  public final View popupBg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityFileSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseSourceLL, @NonNull TextView chooseTabTv,
      @NonNull ImageView closeIv, @NonNull TextView completeTv, @NonNull TextView emptyTipTv,
      @NonNull LinearLayout loadingTipLL, @NonNull ImageView moreIv, @NonNull View popupBg,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.chooseSourceLL = chooseSourceLL;
    this.chooseTabTv = chooseTabTv;
    this.closeIv = closeIv;
    this.completeTv = completeTv;
    this.emptyTipTv = emptyTipTv;
    this.loadingTipLL = loadingTipLL;
    this.moreIv = moreIv;
    this.popupBg = popupBg;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. Attaching is
    // always false here, so inflate returns the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.activity_file_selector, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and falls to the error path, with id
    // still holding the view that was not found. For example, if chooseSourceLL is found but
    // chooseTabTv is not, the message names chooseTabTv's resource.
    missingId: {
      id = R.id.chooseSourceLL;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      LinearLayout chooseSourceLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseSourceLL == null) {
        break missingId;
      }

      id = R.id.chooseTabTv;
      TextView chooseTabTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTabTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.completeTv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.emptyTipTv;
      TextView emptyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTv == null) {
        break missingId;
      }

      id = R.id.loadingTipLL;
      LinearLayout loadingTipLL = ViewBindings.findChildViewById(rootView, id);
      if (loadingTipLL == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.popupBg;
      View popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ActivityFileSelectorBinding((LinearLayout) rootView, chooseSourceLL, chooseTabTv,
          closeIv, completeTv, emptyTipTv, loadingTipLL, moreIv, popupBg, recycleView, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
