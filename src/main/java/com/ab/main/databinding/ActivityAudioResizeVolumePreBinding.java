/*
 * Binds the views of the activity_audio_resize_volume_pre layout to typed final fields: two
 * LinearLayouts, a help TextView and the included toolbar, which is wrapped in a
 * LayoutToolbarBinding. Both inflate overloads end in bind, which also accepts a root inflated by
 * other means. A root missing any of the four views makes bind throw.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityAudioResizeVolumePreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseLL;

  @NonNull
  public final LinearLayout chooseRootLL;

  @NonNull
  public final TextView helpTV;

  /**
   * Holds the toolbar's own binding rather than the raw included view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ActivityAudioResizeVolumePreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLL, @NonNull LinearLayout chooseRootLL, @NonNull TextView helpTV,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.chooseLL = chooseLL;
    this.chooseRootLL = chooseRootLL;
    this.helpTV = helpTV;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioResizeVolumePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioResizeVolumePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent supplies only layout params; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_audio_resize_volume_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioResizeVolumePreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labelled block: each break carries control, with id unchanged, straight to the throw after
    // it.
    missingId: {
      id = R.id.chooseLL;
      LinearLayout chooseLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseLL == null) {
        break missingId;
      }

      id = R.id.chooseRootLL;
      LinearLayout chooseRootLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseRootLL == null) {
        break missingId;
      }

      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // rootView is cast to LinearLayout, so bind needs a root of that type, normally the one
      // inflated from this layout.
      return new ActivityAudioResizeVolumePreBinding((LinearLayout) rootView, chooseLL, chooseRootLL,
          helpTV, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
