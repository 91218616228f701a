/*
 * Binds the float_window_play layout, whose root is a LinearLayout, to seven typed view fields
 * plus the root. inflate creates the hierarchy and hands its root to bind. bind finds each
 * required child by id and either builds the binding through the private constructor or throws,
 * naming the first absent id. Unlike the other views, contentView is never looked up; it is taken
 * from the root itself, so contentView and getRoot() refer to one object.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class FloatWindowPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoPlayLL;

  @NonNull
  public final Switch autoStartSw;

  @NonNull
  public final TextView closeTv;

  /**
   * Holds the same LinearLayout as rootView, so padding, visibility or children changed through
   * either reference affect one view.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private FloatWindowPlayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autoPlayLL,
      @NonNull Switch autoStartSw, @NonNull TextView closeTv, @NonNull LinearLayout contentView,
      @NonNull ImageView iconIv, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.autoPlayLL = autoPlayLL;
    this.autoStartSw = autoStartSw;
    this.closeTv = closeTv;
    this.contentView = contentView;
    this.iconIv = iconIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's XML layout parameters are
   * dropped.
   */
  @NonNull
  public static FloatWindowPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root that bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.float_window_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the error path reports exactly the lookup that
    // failed.
    missingId: {
      id = R.id.autoPlayLL;
      LinearLayout autoPlayLL = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayLL == null) {
        break missingId;
      }

      id = R.id.autoStartSw;
      Switch autoStartSw = ViewBindings.findChildViewById(rootView, id);
      if (autoStartSw == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      // The root layout itself carries the contentView id.
      LinearLayout contentView = (LinearLayout) rootView;

      // Lookups resume after contentView. contentView had none because findChildViewById searches
      // only rootView's descendants, so a search for the root's own id would always miss and
      // throw.
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once above for contentView, and both
      // casts yield the same object. A non-LinearLayout root throws ClassCastException.
      return new FloatWindowPlayBinding((LinearLayout) rootView, autoPlayLL, autoStartSw, closeTv,
          contentView, iconIv, recyclerView, titleTv);
    }
    // Reached only by a break. It reports the resource name of the id that was being searched when
    // the miss happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
