/*
 * Binds item_group_search_date, exposing a date text view, a nested RecyclerView and a spacer view
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves the three children
 * by ID and throws a NullPointerException naming the first one missing. Otherwise it returns a
 * binding whose root and rootView are the same object.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemGroupSearchDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView dateTv;

  /**
   * Only exposed here. This binding does not configure it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the cast root in bind, not from a lookup, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View spaceView;

  private ItemGroupSearchDateBinding(@NonNull LinearLayout root, @NonNull TextView dateTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull View spaceView) {
    this.root = root;
    this.dateTv = dateTv;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupSearchDateBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means layout_ attributes on the item's root element are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSearchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.item_group_search_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSearchDateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: dateTv, recyclerView, the root cast, then spaceView. The
    // first failure decides the outcome.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Because this cast comes before the spaceView lookup, a root of the wrong type throws
      // ClassCastException even if spaceView is also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      return new ItemGroupSearchDateBinding((LinearLayout) rootView, dateTv, recyclerView, rootView_,
          spaceView);
    }
    // Reached only through a break. id holds the ID that was being searched for when the lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
