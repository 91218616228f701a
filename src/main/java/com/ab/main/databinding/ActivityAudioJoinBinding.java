/*
 * Binds the views of the activity_audio_join layout to typed final fields. Besides the toolbar,
 * the layout holds a RecyclerView, a CardView and three TextViews. inflate produces the root and
 * delegates to bind, and bind alone serves a root that already exists. bind checks each view in
 * turn and succeeds only when all six are present, giving the toolbar view its own
 * LayoutToolbarBinding.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityAudioJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAudioTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView helpTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Reached only from bind once every lookup has succeeded, so all fields are non-null and, being
   * final, stay fixed for the binding's life.
   */
  private ActivityAudioJoinBinding(@NonNull LinearLayout rootView, @NonNull TextView addAudioTv,
      @NonNull CardView cardView, @NonNull TextView confirmTv, @NonNull TextView helpTV,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addAudioTv = addAudioTv;
    this.cardView = cardView;
    this.confirmTv = confirmTv;
    this.helpTV = helpTV;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step, if asked
    // for.
    View root = inflater.inflate(R.layout.activity_audio_join, parent, false);
    // With attachToParent true a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioJoinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The checks run in the order of the constructor's parameters. The first null lookup breaks
    // out with its id, so later views are not checked.
    missingId: {
      id = R.id.addAudioTv;
      TextView addAudioTv = ViewBindings.findChildViewById(rootView, id);
      if (addAudioTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only after the toolbar view itself is found, so the nested bind gets a non-null
      // view.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityAudioJoinBinding((LinearLayout) rootView, addAudioTv, cardView, confirmTv,
          helpTV, recyclerView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if recyclerView is missing but all earlier views exist, the exception names the
    // recyclerView id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
