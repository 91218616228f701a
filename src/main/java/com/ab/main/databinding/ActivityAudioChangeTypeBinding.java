/*
 * Binds the audio change type layout. inflate builds the tree, and bind looks up five child views
 * plus the included toolbar and keeps them in final fields. When a required id has no view, bind
 * throws an exception naming that id instead of returning a binding. The root is cast to
 * LinearLayout, and getRoot returns it.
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

public final class ActivityAudioChangeTypeBinding implements ViewBinding {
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

  /**
   * Holds a nested binding for the included toolbar, not the plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Arguments arrive in the alphabetical id order used by bind, and the three LinearLayout
   * parameters are easy to mix up.
   */
  private ActivityAudioChangeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLL, @NonNull LinearLayout chooseRootLL,
      @NonNull TextView helpTV, @NonNull LinearLayout loadingLL, @NonNull ProgressBar progressBar,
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
  public static ActivityAudioChangeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static ActivityAudioChangeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.activity_audio_change_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioChangeTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run alphabetically, so if chooseLL and helpTV were both absent the error would
      // name chooseLL.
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
      // Only a present toolbar view reaches this nested bind, which resolves the toolbar's inner
      // views before this instance exists.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityAudioChangeTypeBinding((LinearLayout) rootView, chooseLL, chooseRootLL,
          helpTV, loadingLL, progressBar, binding_toolbarLayout);
    }
    // id still holds the lookup that broke out, so the message names exactly that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
