/*
 * Binds the item_choose_dub layout. The inflate overloads build the row from its layout resource,
 * and bind fills the four required child fields, an image, a card and two text views, from the
 * inflated tree. getRoot and the public rootView field return one LinearLayout, the cast root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemChooseDubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView animIv;

  @NonNull
  public final CardView completeCv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView songDurationTv;

  @NonNull
  public final TextView songNameTv;

  private ItemChooseDubBinding(@NonNull LinearLayout root, @NonNull ImageView animIv,
      @NonNull CardView completeCv, @NonNull LinearLayout rootView,
      @NonNull TextView songDurationTv, @NonNull TextView songNameTv) {
    this.root = root;
    this.animIv = animIv;
    this.completeCv = completeCv;
    this.rootView = rootView;
    this.songDurationTv = songDurationTv;
    this.songNameTv = songNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChooseDubBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_dub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDubBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Order matters for the report: a missing animIv stops bind here even if later views are
      // also absent.
      id = R.id.animIv;
      ImageView animIv = ViewBindings.findChildViewById(rootView, id);
      if (animIv == null) {
        break missingId;
      }

      id = R.id.completeCv;
      CardView completeCv = ViewBindings.findChildViewById(rootView, id);
      if (completeCv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after animIv and
      // completeCv were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.songDurationTv;
      TextView songDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (songDurationTv == null) {
        break missingId;
      }

      id = R.id.songNameTv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      // The same cast root fills both root and rootView, so the two fields never differ.
      return new ItemChooseDubBinding((LinearLayout) rootView, animIv, completeCv, rootView_,
          songDurationTv, songNameTv);
    }
    // The thrown NullPointerException carries the resource name in the package:type/entry form
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
