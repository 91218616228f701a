/*
 * Gives typed access to the views of the activity_speed_audio layout, whose root is a
 * LinearLayout. inflate builds the tree and hands it to bind. bind fetches each required child by
 * id, binds the included toolbar as a nested LayoutToolbarBinding, and constructs the object only
 * when all lookups succeed. A missing view ends binding with a NullPointerException that names its
 * resource.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivitySpeedAudioBinding implements ViewBinding {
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
  public final TextView progressTv;

  /**
   * This is declared as the framework SeekBar, so any SeekBar subclass in the layout satisfies the
   * cast in bind.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivitySpeedAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TextView fileNameTv, @NonNull TextView helpTV, @NonNull CheckBox playCheckBox,
      @NonNull LinearLayout playLL, @NonNull TextView progressTv, @NonNull SeekBar seekBar,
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
  public static ActivitySpeedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does. That call requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speed_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedAudioBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.confirmTv;
      // findChildViewById returns null for an absent id instead of throwing, and the break that
      // follows carries that id out of the block.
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
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The declared type must match the layout; a view that is not a SeekBar under this id causes
      // a ClassCastException on this assignment.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is found as a View and bound as a whole, so its inner children are resolved by
      // LayoutToolbarBinding and not by this method.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivitySpeedAudioBinding((LinearLayout) rootView, confirmTv, fileNameTv, helpTV,
          playCheckBox, playLL, progressTv, seekBar, binding_toolbarLayout);
    }
    // id still holds the first lookup that failed. With playLL and seekBar both absent, the
    // message names playLL, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
