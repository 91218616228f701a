/*
 * Binds the activity_hz_set layout: a chooseLL container, a help label and a toolbar held as a
 * nested LayoutToolbarBinding. bind checks the three views in order. It either returns a complete
 * binding or throws a NullPointerException naming the first id it did not find.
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

public final class ActivityHzSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseLL;

  /**
   * The capital letters in helpTV make R.id.helpTV a different id resource from the R.id.helpTv
   * used by ActivityHtmlContentExportBinding.
   */
  @NonNull
  public final TextView helpTV;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityHzSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chooseLL,
      @NonNull TextView helpTV, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.chooseLL = chooseLL;
    this.helpTV = helpTV;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHzSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHzSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is deferred to addView so that bind gets
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_hz_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHzSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chooseLL;
      LinearLayout chooseLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseLL == null) {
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
      // The toolbar's View is replaced by its nested binding before construction, so the
      // constructor takes a LayoutToolbarBinding rather than the raw view.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityHzSetBinding((LinearLayout) rootView, chooseLL, helpTV,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
