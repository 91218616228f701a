/*
 * Gives typed access to the views of the activity_resize_volume_audio layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands it to bind. bind finds each required child
 * by id and wraps the included toolbar in its own LayoutToolbarBinding. The object is constructed
 * only after every lookup succeeds, so no public field is ever null. If any view is absent, bind
 * throws a NullPointerException that names that view's resource.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

public final class ActivityResizeVolumeAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView helpTV;

  @NonNull
  public final CheckBox playCheckBox;

  @NonNull
  public final LinearLayout playLL;

  @NonNull
  public final MyTextView progressTv;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * This field holds a nested binding, not a View; reach the toolbar's widgets through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityResizeVolumeAudioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView fileNameTv, @NonNull TextView helpTV,
      @NonNull CheckBox playCheckBox, @NonNull LinearLayout playLL,
      @NonNull MyTextView progressTv, @NonNull AppCompatSeekBar seekBar,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.fileNameTv = fileNameTv;
    this.helpTV = helpTV;
    this.playCheckBox = playCheckBox;
    this.playLL = playLL;
    this.progressTv = progressTv;
    this.seekBar = seekBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResizeVolumeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is passed as the parent, so the inflated root gets no layout params from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResizeVolumeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it; attaching is
    // always done by hand just below. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_resize_volume_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResizeVolumeAudioBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.playCheckBox;
      CheckBox playCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playCheckBox == null) {
        break missingId;
      }

      id = R.id.playLL;
      LinearLayout playLL = ViewBindings.findChildViewById(rootView, id);
      if (playLL == null) {
        break missingId;
      }

      id = R.id.progressTv;
      // The declared type must match the view's class in the layout. findChildViewById is generic,
      // so a mismatch shows up as a ClassCastException on this assignment rather than as a null.
      MyTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then bound as a whole, so its inner views are
      // resolved by LayoutToolbarBinding, not here.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityResizeVolumeAudioBinding((LinearLayout) rootView, confirmTv, fileNameTv,
          helpTV, playCheckBox, playLL, progressTv, seekBar, binding_toolbarLayout);
    }
    // This is reached only through a break, with id still holding the first view that was not
    // found. Lookups run in field order, so if both confirmTv and seekBar are absent, the message
    // names confirmTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
