/*
 * Binds a message item layout to typed fields for its row container itemLL, subtitle text, tip
 * icon and MyTextView title. Both inflate methods inflate the item unattached, optionally add it
 * to the parent, and hand it to bind. bind resolves each child in turn and throws if any is
 * missing, so a returned binding always has every field non-null.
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
import com.ab.main.base.view.MyTextView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final ImageView tipIconIV;

  @NonNull
  public final MyTextView titleTV;

  private ItemMessageBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout itemLL,
      @NonNull LinearLayout rootView, @NonNull TextView subTitleTV, @NonNull ImageView tipIconIV,
      @NonNull MyTextView titleTV) {
    this.rootView_ = rootView_;
    this.itemLL = itemLL;
    this.rootView = rootView;
    this.subTitleTV = subTitleTV;
    this.tipIconIV = tipIconIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is created unattached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so root stays the item's own
    // LinearLayout. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the lookup being tried, so the thrown message names
    // exactly that view. For example, if the first three lookups succeed and titleTV is absent,
    // the message names titleTV.
    int id;
    missingId: {
      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view is not a LinearLayout. The same object
      // later fills both root fields.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.tipIconIV;
      ImageView tipIconIV = ViewBindings.findChildViewById(rootView, id);
      if (tipIconIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      MyTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, itemLL, rootView_, subTitleTV,
          tipIconIV, titleTV);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
