/*
 * Gives typed, non-null access to the children of the activity_cut_audio layout: start and end
 * adjust arrows and labels, an AudioEditView, time and tip labels, a play CheckBox, two save
 * labels, a wave image and a toolbar. The inflate overloads create the view tree and pass its root
 * to bind, which can also be called directly on an already inflated root. bind checks all 19
 * children in a fixed order before the private constructor runs, so an instance exists only when
 * every lookup succeeded. A failed lookup ends in a NullPointerException naming the first missing
 * id.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.AudioEditView;

/**
 * A view binding implementation for the activity_cut_audio.xml layout file.
 */
public final class ActivityCutAudioBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at R.id.adjustEndLeftIv
   */
  @NonNull
  public final ImageView adjustEndLeftIv;

  /**
   * The view at R.id.adjustEndRightIv
   */
  @NonNull
  public final ImageView adjustEndRightIv;

  /**
   * The view at R.id.adjustEndTv
   */
  @NonNull
  public final TextView adjustEndTv;

  /**
   * The view at R.id.adjustStartLeftIv
   */
  @NonNull
  public final ImageView adjustStartLeftIv;

  /**
   * The view at R.id.adjustStartRightIv
   */
  @NonNull
  public final ImageView adjustStartRightIv;

  /**
   * The view at R.id.adjustStartTv
   */
  @NonNull
  public final TextView adjustStartTv;

  /**
   * The view at R.id.audioEditView
   */
  @NonNull
  public final AudioEditView audioEditView;

  /**
   * The view at R.id.chooseTimeTv
   */
  @NonNull
  public final TextView chooseTimeTv;

  /**
   * The view at R.id.endTipTv
   */
  @NonNull
  public final TextView endTipTv;

  /**
   * The view at R.id.fileNameTv
   */
  @NonNull
  public final TextView fileNameTv;

  /**
   * The view at R.id.helpTV
   */
  @NonNull
  public final TextView helpTV;

  /**
   * The view at R.id.playCheckBox
   */
  @NonNull
  public final CheckBox playCheckBox;

  /**
   * The view at R.id.playLL
   */
  @NonNull
  public final LinearLayout playLL;

  /**
   * The view at R.id.save1
   */
  @NonNull
  public final TextView save1;

  /**
   * The view at R.id.save2
   */
  @NonNull
  public final TextView save2;

  /**
   * The view at R.id.startTipTv
   */
  @NonNull
  public final TextView startTipTv;

  /**
   * The view at R.id.timeRootLL
   */
  @NonNull
  public final LinearLayout timeRootLL;

  /**
   * The view at R.id.toolbarLayout
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * The view at R.id.waveIv
   */
  @NonNull
  public final ImageView waveIv;

  /**
   * Private, so every instance comes through bind and all twenty arguments have already been
   * checked as non-null there. The argument order must match the call at the end of bind, because
   * several neighbouring parameters share a type and a swap would not be caught by the compiler.
   */
  private ActivityCutAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adjustEndLeftIv, @NonNull ImageView adjustEndRightIv,
      @NonNull TextView adjustEndTv, @NonNull ImageView adjustStartLeftIv,
      @NonNull ImageView adjustStartRightIv, @NonNull TextView adjustStartTv,
      @NonNull AudioEditView audioEditView, @NonNull TextView chooseTimeTv,
      @NonNull TextView endTipTv, @NonNull TextView fileNameTv, @NonNull TextView helpTV,
      @NonNull CheckBox playCheckBox, @NonNull LinearLayout playLL, @NonNull TextView save1,
      @NonNull TextView save2, @NonNull TextView startTipTv, @NonNull LinearLayout timeRootLL,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull ImageView waveIv) {
    this.rootView = rootView;
    this.adjustEndLeftIv = adjustEndLeftIv;
    this.adjustEndRightIv = adjustEndRightIv;
    this.adjustEndTv = adjustEndTv;
    this.adjustStartLeftIv = adjustStartLeftIv;
    this.adjustStartRightIv = adjustStartRightIv;
    this.adjustStartTv = adjustStartTv;
    this.audioEditView = audioEditView;
    this.chooseTimeTv = chooseTimeTv;
    this.endTipTv = endTipTv;
    this.fileNameTv = fileNameTv;
    this.helpTV = helpTV;
    this.playCheckBox = playCheckBox;
    this.playLL = playLL;
    this.save1 = save1;
    this.save2 = save2;
    this.startTipTv = startTipTv;
    this.timeRootLL = timeRootLL;
    this.toolbarLayout = toolbarLayout;
    this.waveIv = waveIv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and the caller
    // decides where to add it, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than through the inflater, because an inflate call that
    // attaches returns the parent, and bind needs the layout's own root. With attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cut_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutAudioBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // exception below; a normal exit from the block is impossible because the block ends in a
    // return.
    missingId: {
      id = R.id.adjustEndLeftIv;
      ImageView adjustEndLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (adjustEndLeftIv == null) {
        break missingId;
      }

      id = R.id.adjustEndRightIv;
      ImageView adjustEndRightIv = ViewBindings.findChildViewById(rootView, id);
      if (adjustEndRightIv == null) {
        break missingId;
      }

      id = R.id.adjustEndTv;
      TextView adjustEndTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustEndTv == null) {
        break missingId;
      }

      id = R.id.adjustStartLeftIv;
      ImageView adjustStartLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (adjustStartLeftIv == null) {
        break missingId;
      }

      id = R.id.adjustStartRightIv;
      ImageView adjustStartRightIv = ViewBindings.findChildViewById(rootView, id);
      if (adjustStartRightIv == null) {
        break missingId;
      }

      id = R.id.adjustStartTv;
      TextView adjustStartTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustStartTv == null) {
        break missingId;
      }

      id = R.id.audioEditView;
      // The looked-up view is assigned as AudioEditView, so a view with this id of another class
      // fails with a ClassCastException here rather than with the missing-view error.
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.chooseTimeTv;
      TextView chooseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeTv == null) {
        break missingId;
      }

      id = R.id.endTipTv;
      TextView endTipTv = ViewBindings.findChildViewById(rootView, id);
      if (endTipTv == null) {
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

      id = R.id.save1;
      TextView save1 = ViewBindings.findChildViewById(rootView, id);
      if (save1 == null) {
        break missingId;
      }

      id = R.id.save2;
      TextView save2 = ViewBindings.findChildViewById(rootView, id);
      if (save2 == null) {
        break missingId;
      }

      id = R.id.startTipTv;
      TextView startTipTv = ViewBindings.findChildViewById(rootView, id);
      if (startTipTv == null) {
        break missingId;
      }

      id = R.id.timeRootLL;
      LinearLayout timeRootLL = ViewBindings.findChildViewById(rootView, id);
      if (timeRootLL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View and then wrapped by LayoutToolbarBinding.bind; only the wrapper is
      // stored. The wrapping runs before waveIv is checked, so if waveIv is missing, the toolbar
      // binding is built and then discarded.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.waveIv;
      ImageView waveIv = ViewBindings.findChildViewById(rootView, id);
      if (waveIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a root of any other type
      // fails here, after all nineteen children were found.
      return new ActivityCutAudioBinding((LinearLayout) rootView, adjustEndLeftIv,
          adjustEndRightIv, adjustEndTv, adjustStartLeftIv, adjustStartRightIv, adjustStartTv,
          audioEditView, chooseTimeTv, endTipTv, fileNameTv, helpTV, playCheckBox, playLL, save1,
          save2, startTipTv, timeRootLL, binding_toolbarLayout, waveIv);
    }
    // For example, if save2 is the first absent child, the lookups up to save1 succeed, id is
    // R.id.save2, and getResourceName turns it into the full resource name used in the message.
    // Children after it are never checked, so at most one missing id is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
