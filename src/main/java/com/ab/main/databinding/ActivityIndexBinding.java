/*
 * Binds the activity_index layout, exposing an app name label and a splash_container
 * RelativeLayout. bind looks both up in order and throws a NullPointerException naming the first
 * one it cannot find; the root must be a LinearLayout.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameTv;

  /**
   * This field's resource id is R.id.splash_container, so a missing-view message shows the
   * underscored name, not splashContainer.
   */
  @NonNull
  public final RelativeLayout splashContainer;

  private ActivityIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameTv,
      @NonNull RelativeLayout splashContainer) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the returned view is this layout's root
    // and bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.splash_container;
      RelativeLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // Only two lookups guard this call. If both views are absent, appNameTv is the one reported,
      // because it is checked first.
      return new ActivityIndexBinding((LinearLayout) rootView, appNameTv, splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
