/*
 * Gives typed access to a dialog layout with a LinearLayout root that holds a cancelTV text view
 * and six speed text views. inflate builds the tree from R.layout.dialog_speed_play_set and passes
 * it to bind, which looks up all seven children and builds the binding only if every one exists.
 * The fields are final and set once in the private constructor, so they stay non-null for the life
 * of the binding.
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

public final class DialogSpeedPlaySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTV;

  /**
   * Each speed field takes its id name without the underscore; for example, R.id.speed0_75TV fills
   * speed075TV, so searching the layout by field name will not match.
   */
  @NonNull
  public final TextView speed05TV;

  @NonNull
  public final TextView speed075TV;

  @NonNull
  public final TextView speed10TV;

  @NonNull
  public final TextView speed125TV;

  @NonNull
  public final TextView speed15TV;

  @NonNull
  public final TextView speed20TV;

  private DialogSpeedPlaySetBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTV,
      @NonNull TextView speed05TV, @NonNull TextView speed075TV, @NonNull TextView speed10TV,
      @NonNull TextView speed125TV, @NonNull TextView speed15TV, @NonNull TextView speed20TV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.speed05TV = speed05TV;
    this.speed075TV = speed075TV;
    this.speed10TV = speed10TV;
    this.speed125TV = speed125TV;
    this.speed15TV = speed15TV;
    this.speed20TV = speed20TV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedPlaySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedPlaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the attach is done explicitly below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_speed_play_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedPlaySetBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order shown; id is set before each one, so the first null
    // result leaves the block with that view's id, and the later lookups do not run.
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.speed0_5TV;
      TextView speed05TV = ViewBindings.findChildViewById(rootView, id);
      if (speed05TV == null) {
        break missingId;
      }

      id = R.id.speed0_75TV;
      TextView speed075TV = ViewBindings.findChildViewById(rootView, id);
      if (speed075TV == null) {
        break missingId;
      }

      id = R.id.speed1_0TV;
      TextView speed10TV = ViewBindings.findChildViewById(rootView, id);
      if (speed10TV == null) {
        break missingId;
      }

      id = R.id.speed1_25TV;
      TextView speed125TV = ViewBindings.findChildViewById(rootView, id);
      if (speed125TV == null) {
        break missingId;
      }

      id = R.id.speed1_5TV;
      TextView speed15TV = ViewBindings.findChildViewById(rootView, id);
      if (speed15TV == null) {
        break missingId;
      }

      id = R.id.speed2_0TV;
      TextView speed20TV = ViewBindings.findChildViewById(rootView, id);
      if (speed20TV == null) {
        break missingId;
      }

      return new DialogSpeedPlaySetBinding((LinearLayout) rootView, cancelTV, speed05TV,
          speed075TV, speed10TV, speed125TV, speed15TV, speed20TV);
    }
    // If only speed1_25TV were absent, id would be R.id.speed1_25TV here and the message would end
    // with package:id/speed1_25TV, using the underscored id name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
