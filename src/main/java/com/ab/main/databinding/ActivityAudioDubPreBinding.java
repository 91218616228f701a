/*
 * Binds the views of the activity_audio_dub_pre layout to typed final fields. Both inflate
 * overloads inflate the layout and hand its root to bind, which can also take a root inflated
 * elsewhere. bind finds the two LinearLayouts, the help TextView and the included toolbar, and
 * wraps the toolbar view in a LayoutToolbarBinding. If any of these views is absent, bind throws
 * instead of returning a binding.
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

public final class ActivityAudioDubPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseLL;

  @NonNull
  public final LinearLayout chooseRootLL;

  @NonNull
  public final TextView helpTV;

  /**
   * Separate binding for the included toolbar, so the toolbar's own children are reached through
   * it and not through fields here.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private ActivityAudioDubPreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chooseLL,
      @NonNull LinearLayout chooseRootLL, @NonNull TextView helpTV,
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
  public static ActivityAudioDubPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDubPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params for the root without attaching
    // it; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_audio_dub_pre, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent with true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDubPreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still set to the failing lookup,
    // so checking stops at the first absent view.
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

      return new ActivityAudioDubPreBinding((LinearLayout) rootView, chooseLL, chooseRootLL,
          helpTV, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without helpTV breaks out with id equal to R.id.helpTV, and the message
    // ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
