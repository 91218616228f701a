/*
 * Binds the views of the activity_audio_form_video layout, including a loading container and a
 * ProgressBar, to typed final fields. The inflate overloads inflate the layout and pass its root
 * to bind, and bind can also wrap a root inflated elsewhere. bind looks up six views in a fixed
 * order and builds a nested LayoutToolbarBinding from the toolbar view. It either returns a
 * complete binding or throws, naming the first view it could not find.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityAudioFormVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseLL;

  @NonNull
  public final LinearLayout chooseRootLL;

  @NonNull
  public final TextView helpTV;

  @NonNull
  public final LinearLayout loadingLL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Only bind calls this, after checking each view, so no field of a returned binding is null.
   */
  private ActivityAudioFormVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLL, @NonNull LinearLayout chooseRootLL, @NonNull TextView helpTV,
      @NonNull LinearLayout loadingLL, @NonNull ProgressBar progressBar,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.chooseLL = chooseLL;
    this.chooseRootLL = chooseRootLL;
    this.helpTV = helpTV;
    this.loadingLL = loadingLL;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFormVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; whether to attach is decided by
    // the explicit step below.
    View root = inflater.inflate(R.layout.activity_audio_form_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFormVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block and skips the return; id then holds the id of the
    // view that was not found.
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

      id = R.id.loadingLL;
      LinearLayout loadingLL = ViewBindings.findChildViewById(rootView, id);
      if (loadingLL == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a LinearLayout; a root of another type raises
      // ClassCastException rather than the message below.
      return new ActivityAudioFormVideoBinding((LinearLayout) rootView, chooseLL, chooseRootLL,
          helpTV, loadingLL, progressBar, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
