/*
 * Binds the audio cut pre layout. inflate builds the tree, and bind looks up three child views
 * plus the included toolbar, then stores them in final fields. Any missing id becomes an exception
 * naming it, so a returned instance has no null fields, and its root is cast to LinearLayout.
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

public final class ActivityAudioCutPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseLL;

  @NonNull
  public final LinearLayout chooseRootLL;

  @NonNull
  public final TextView helpTV;

  /**
   * Holds the toolbar's own binding, created from the view found under the toolbar id.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityAudioCutPreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLL, @NonNull LinearLayout chooseRootLL,
      @NonNull TextView helpTV, @NonNull LayoutToolbarBinding toolbarLayout) {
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
  public static ActivityAudioCutPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static ActivityAudioCutPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, so bind gets
    // the expected tree.
    View root = inflater.inflate(R.layout.activity_audio_cut_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayout happens only after every lookup succeeds, so a missing
   * view is reported before a wrong root type is.
   */
  @NonNull
  public static ActivityAudioCutPreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // If chooseLL and helpTV were both missing, chooseLL would be reported because the checks
      // run in this order.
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

      return new ActivityAudioCutPreBinding((LinearLayout) rootView, chooseLL, chooseRootLL,
          helpTV, binding_toolbarLayout);
    }
    // Only a break reaches here, and id then holds the failed lookup that getResourceName turns
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
