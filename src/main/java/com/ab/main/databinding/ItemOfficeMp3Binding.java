/*
 * Binds an item layout rooted at a CardView, exposing its title, download and share texts, an
 * image, a loading tip text and a progress bar. The inflate methods inflate the layout without
 * attaching it, optionally add it to the parent, and then call bind. bind checks the six children
 * in a fixed order and either returns a binding whose fields are all non-null or throws, naming
 * the first missing child.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemOfficeMp3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loadingTipTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the root CardView again under a public name. It is cast from the view passed to bind,
   * not looked up by id.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView titleTv;

  private ItemOfficeMp3Binding(@NonNull CardView rootView_, @NonNull TextView downloadTv,
      @NonNull ImageView imageView, @NonNull TextView loadingTipTv,
      @NonNull ProgressBar progressBar, @NonNull CardView rootView, @NonNull TextView shareTv,
      @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.downloadTv = downloadTv;
    this.imageView = imageView;
    this.loadingTipTv = loadingTipTv;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.shareTv = shareTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemOfficeMp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, root is the CardView and bind receives it. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_office_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeMp3Binding bind(@NonNull View rootView) {
    // Each lookup sets id first. If progressBar is absent after the first three lookups succeed,
    // the break leaves id equal to R.id.progressBar, and the exception names it.
    int id;
    missingId: {
      id = R.id.downloadTv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingTipTv;
      TextView loadingTipTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTipTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is given a view that is not a CardView.
      CardView rootView_ = (CardView) rootView;

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemOfficeMp3Binding((CardView) rootView, downloadTv, imageView, loadingTipTv,
          progressBar, rootView_, shareTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child is reported by this NullPointerException rather than by returning
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
