/*
 * Binds the activity_edit_audio layout, giving typed, non-null fields for its children: head, tail
 * and background rows with their add icons and labels, a main audio row, a play CheckBox, time
 * labels, a playback SeekBar and a volume SeekBar with its label, a completion label and a
 * toolbar. The inflate overloads create the view tree and send its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind checks all 21 children in a fixed order and calls
 * the private constructor only when every one was found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

/**
 * A view binding implementation for the activity_edit_audio.xml layout file.
 */
public final class ActivityEditAudioBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at R.id.allTimeTv
   */
  @NonNull
  public final TextView allTimeTv;

  /**
   * The view at R.id.bgAddIv
   */
  @NonNull
  public final ImageView bgAddIv;

  /**
   * The view at R.id.bgTv
   */
  @NonNull
  public final TextView bgTv;

  /**
   * The view at R.id.changeBgRL
   */
  @NonNull
  public final RelativeLayout changeBgRL;

  /**
   * The view at R.id.changeHeadRl
   */
  @NonNull
  public final RelativeLayout changeHeadRl;

  /**
   * The view at R.id.changeTailRl
   */
  @NonNull
  public final RelativeLayout changeTailRl;

  /**
   * The view at R.id.completeTv
   */
  @NonNull
  public final TextView completeTv;

  /**
   * The view at R.id.headAddIv
   */
  @NonNull
  public final ImageView headAddIv;

  /**
   * The view at R.id.headTv
   */
  @NonNull
  public final TextView headTv;

  /**
   * The view at R.id.helpTV
   */
  @NonNull
  public final TextView helpTV;

  /**
   * The view at R.id.mainAudioLL
   */
  @NonNull
  public final LinearLayout mainAudioLL;

  /**
   * The view at R.id.mainTitleTv
   */
  @NonNull
  public final TextView mainTitleTv;

  /**
   * The view at R.id.playCheckBox
   */
  @NonNull
  public final CheckBox playCheckBox;

  /**
   * The view at R.id.playTime
   */
  @NonNull
  public final TextView playTime;

  /**
   * The view at R.id.seekBar
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * The view at R.id.tailAddIv
   */
  @NonNull
  public final ImageView tailAddIv;

  /**
   * The view at R.id.tailTv
   */
  @NonNull
  public final TextView tailTv;

  /**
   * The view at R.id.testTv
   */
  @NonNull
  public final TextView testTv;

  /**
   * The view at R.id.toolbarLayout
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * The view at R.id.volumeSeekBar
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * The view at R.id.volumeTv
   */
  @NonNull
  public final TextView volumeTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many neighbouring parameters share a type, for example three RelativeLayouts and several
   * TextViews in a row, so the argument order in the call at the end of bind must match this list
   * exactly.
   */
  private ActivityEditAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView allTimeTv,
      @NonNull ImageView bgAddIv, @NonNull TextView bgTv, @NonNull RelativeLayout changeBgRL,
      @NonNull RelativeLayout changeHeadRl, @NonNull RelativeLayout changeTailRl,
      @NonNull TextView completeTv, @NonNull ImageView headAddIv, @NonNull TextView headTv,
      @NonNull TextView helpTV, @NonNull LinearLayout mainAudioLL, @NonNull TextView mainTitleTv,
      @NonNull CheckBox playCheckBox, @NonNull TextView playTime, @NonNull SeekBar seekBar,
      @NonNull ImageView tailAddIv, @NonNull TextView tailTv, @NonNull TextView testTv,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull SeekBar volumeSeekBar,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.allTimeTv = allTimeTv;
    this.bgAddIv = bgAddIv;
    this.bgTv = bgTv;
    this.changeBgRL = changeBgRL;
    this.changeHeadRl = changeHeadRl;
    this.changeTailRl = changeTailRl;
    this.completeTv = completeTv;
    this.headAddIv = headAddIv;
    this.headTv = headTv;
    this.helpTV = helpTV;
    this.mainAudioLL = mainAudioLL;
    this.mainTitleTv = mainTitleTv;
    this.playCheckBox = playCheckBox;
    this.playTime = playTime;
    this.seekBar = seekBar;
    this.tailAddIv = tailAddIv;
    this.tailTv = tailTv;
    this.testTv = testTv;
    this.toolbarLayout = toolbarLayout;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeTv = volumeTv;
  }

  /**
   * Returns the root with its LinearLayout type, so callers can add it to a container or pass it
   * to setContentView without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params from a container; the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because an attaching inflate returns the parent and bind
    // needs the layout's own root. Attaching happens below only on request, and a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAudioBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each null lookup breaks out of this block and skips the return, landing on the exception
    // below; the only normal way out of the block is the return.
    missingId: {
      id = R.id.allTimeTv;
      TextView allTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (allTimeTv == null) {
        break missingId;
      }

      id = R.id.bgAddIv;
      ImageView bgAddIv = ViewBindings.findChildViewById(rootView, id);
      if (bgAddIv == null) {
        break missingId;
      }

      id = R.id.bgTv;
      TextView bgTv = ViewBindings.findChildViewById(rootView, id);
      if (bgTv == null) {
        break missingId;
      }

      id = R.id.changeBgRL;
      RelativeLayout changeBgRL = ViewBindings.findChildViewById(rootView, id);
      if (changeBgRL == null) {
        break missingId;
      }

      id = R.id.changeHeadRl;
      RelativeLayout changeHeadRl = ViewBindings.findChildViewById(rootView, id);
      if (changeHeadRl == null) {
        break missingId;
      }

      id = R.id.changeTailRl;
      RelativeLayout changeTailRl = ViewBindings.findChildViewById(rootView, id);
      if (changeTailRl == null) {
        break missingId;
      }

      id = R.id.completeTv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.headAddIv;
      ImageView headAddIv = ViewBindings.findChildViewById(rootView, id);
      if (headAddIv == null) {
        break missingId;
      }

      id = R.id.headTv;
      TextView headTv = ViewBindings.findChildViewById(rootView, id);
      if (headTv == null) {
        break missingId;
      }

      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.mainAudioLL;
      LinearLayout mainAudioLL = ViewBindings.findChildViewById(rootView, id);
      if (mainAudioLL == null) {
        break missingId;
      }

      id = R.id.mainTitleTv;
      TextView mainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.playCheckBox;
      CheckBox playCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playCheckBox == null) {
        break missingId;
      }

      id = R.id.playTime;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Two SeekBars are found here and under volumeSeekBar. Each is tied to its field only by its
      // id, so giving either one the wrong id in the layout would wire the two controls the wrong
      // way round without any error.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tailAddIv;
      ImageView tailAddIv = ViewBindings.findChildViewById(rootView, id);
      if (tailAddIv == null) {
        break missingId;
      }

      id = R.id.tailTv;
      TextView tailTv = ViewBindings.findChildViewById(rootView, id);
      if (tailTv == null) {
        break missingId;
      }

      id = R.id.testTv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View, then wrapped by LayoutToolbarBinding.bind, and only the wrapper is
      // kept. The wrapping runs before volumeSeekBar and volumeTv are checked, so if either is
      // missing, the toolbar binding is built and then thrown away.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws a ClassCastException here, after all twenty-one children were found.
      return new ActivityEditAudioBinding((LinearLayout) rootView, allTimeTv, bgAddIv, bgTv,
          changeBgRL, changeHeadRl, changeTailRl, completeTv, headAddIv, headTv, helpTV,
          mainAudioLL, mainTitleTv, playCheckBox, playTime, seekBar, tailAddIv, tailTv, testTv,
          binding_toolbarLayout, volumeSeekBar, volumeTv);
    }
    // For example, if changeTailRl is the first absent child, the five lookups before it succeed,
    // id is R.id.changeTailRl, and getResourceName turns it into the full resource name shown in
    // the message. Children after it are never checked, so each call reports at most one missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
