/*
 * Binds the audio detail layout, giving typed access to twenty-three views besides the root. Both
 * inflate methods build the tree and pass its root to bind. bind looks up each view by id in
 * alphabetical order, replaces the toolbar view with its nested binding and hands all of them to
 * the private constructor. If any lookup fails, bind throws an exception naming that id, so a
 * returned instance has every field set and a root that is a LinearLayout.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

/**
 * Instances come only from bind, and the public fields are final and set once.
 */
public final class ActivityAudioDetailBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDubLL;

  @NonNull
  public final TextView allTimeTv;

  @NonNull
  public final ImageView artIv;

  @NonNull
  public final TextView audioAuthorTv;

  @NonNull
  public final LinearLayout cutLL;

  @NonNull
  public final LinearLayout editAuthorLL;

  @NonNull
  public final LinearLayout editCoverLL;

  @NonNull
  public final LinearLayout editFileNameLL;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final LinearLayout forBackLL;

  @NonNull
  public final LinearLayout forwardLL;

  @NonNull
  public final LinearLayout otherOpenLL;

  @NonNull
  public final CheckBox playCheckBox;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final LinearLayout savePhoneStorage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout sendRL;

  @NonNull
  public final LinearLayout shareCircleLL;

  @NonNull
  public final LinearLayout shareWeChatLL;

  @NonNull
  public final LinearLayout speedSetLL;

  @NonNull
  public final TextView speedSetTv;

  /**
   * Holds a nested binding for the included toolbar, not the raw view, so the toolbar's inner
   * views are read through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout volumeSetLL;

  /**
   * Arguments follow the alphabetical order of the lookups in bind. Most are LinearLayout or
   * TextView, so a swap between two of the same type compiles unnoticed and leaves fields pointing
   * at the wrong views.
   */
  private ActivityAudioDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addDubLL, @NonNull TextView allTimeTv, @NonNull ImageView artIv,
      @NonNull TextView audioAuthorTv, @NonNull LinearLayout cutLL,
      @NonNull LinearLayout editAuthorLL, @NonNull LinearLayout editCoverLL,
      @NonNull LinearLayout editFileNameLL, @NonNull TextView fileNameTv,
      @NonNull LinearLayout forBackLL, @NonNull LinearLayout forwardLL,
      @NonNull LinearLayout otherOpenLL, @NonNull CheckBox playCheckBox,
      @NonNull TextView playTime, @NonNull LinearLayout savePhoneStorage,
      @NonNull SeekBar seekBar, @NonNull LinearLayout sendRL,
      @NonNull LinearLayout shareCircleLL, @NonNull LinearLayout shareWeChatLL,
      @NonNull LinearLayout speedSetLL, @NonNull TextView speedSetTv,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull LinearLayout volumeSetLL) {
    this.rootView = rootView;
    this.addDubLL = addDubLL;
    this.allTimeTv = allTimeTv;
    this.artIv = artIv;
    this.audioAuthorTv = audioAuthorTv;
    this.cutLL = cutLL;
    this.editAuthorLL = editAuthorLL;
    this.editCoverLL = editCoverLL;
    this.editFileNameLL = editFileNameLL;
    this.fileNameTv = fileNameTv;
    this.forBackLL = forBackLL;
    this.forwardLL = forwardLL;
    this.otherOpenLL = otherOpenLL;
    this.playCheckBox = playCheckBox;
    this.playTime = playTime;
    this.savePhoneStorage = savePhoneStorage;
    this.seekBar = seekBar;
    this.sendRL = sendRL;
    this.shareCircleLL = shareCircleLL;
    this.shareWeChatLL = shareWeChatLL;
    this.speedSetLL = speedSetLL;
    this.speedSetTv = speedSetTv;
    this.toolbarLayout = toolbarLayout;
    this.volumeSetLL = volumeSetLL;
  }

  /**
   * Returns the top LinearLayout, the view to pass to setContentView or to place in a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the result is a detached tree.
   */
  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, not parent, which bind
    // requires. Any attachment happens just after through addView.
    View root = inflater.inflate(R.layout.activity_audio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the lookups here as well, so a layout missing any required id fails right after
    // inflation, or after attachment if that was requested.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. It throws ClassCastException if a
   * view found by id is not of its field's type or if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityAudioDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Checks follow alphabetical id order, so if addDubLL and seekBar were both missing, the
      // message would name addDubLL.
      id = R.id.addDubLL;
      LinearLayout addDubLL = ViewBindings.findChildViewById(rootView, id);
      if (addDubLL == null) {
        break missingId;
      }

      id = R.id.allTimeTv;
      TextView allTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (allTimeTv == null) {
        break missingId;
      }

      id = R.id.artIv;
      ImageView artIv = ViewBindings.findChildViewById(rootView, id);
      if (artIv == null) {
        break missingId;
      }

      id = R.id.audioAuthorTv;
      TextView audioAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (audioAuthorTv == null) {
        break missingId;
      }

      id = R.id.cutLL;
      LinearLayout cutLL = ViewBindings.findChildViewById(rootView, id);
      if (cutLL == null) {
        break missingId;
      }

      id = R.id.editAuthorLL;
      LinearLayout editAuthorLL = ViewBindings.findChildViewById(rootView, id);
      if (editAuthorLL == null) {
        break missingId;
      }

      id = R.id.editCoverLL;
      LinearLayout editCoverLL = ViewBindings.findChildViewById(rootView, id);
      if (editCoverLL == null) {
        break missingId;
      }

      id = R.id.editFileNameLL;
      LinearLayout editFileNameLL = ViewBindings.findChildViewById(rootView, id);
      if (editFileNameLL == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.forBackLL;
      LinearLayout forBackLL = ViewBindings.findChildViewById(rootView, id);
      if (forBackLL == null) {
        break missingId;
      }

      id = R.id.forwardLL;
      LinearLayout forwardLL = ViewBindings.findChildViewById(rootView, id);
      if (forwardLL == null) {
        break missingId;
      }

      id = R.id.otherOpenLL;
      LinearLayout otherOpenLL = ViewBindings.findChildViewById(rootView, id);
      if (otherOpenLL == null) {
        break missingId;
      }

      id = R.id.playCheckBox;
      // The looked-up view is assigned as a CheckBox, so a different view class under this id
      // fails with ClassCastException rather than by returning null.
      CheckBox playCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playCheckBox == null) {
        break missingId;
      }

      id = R.id.playTime;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.savePhoneStorage;
      LinearLayout savePhoneStorage = ViewBindings.findChildViewById(rootView, id);
      if (savePhoneStorage == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The seek bar must be a SeekBar subclass for this assignment to succeed.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sendRL;
      LinearLayout sendRL = ViewBindings.findChildViewById(rootView, id);
      if (sendRL == null) {
        break missingId;
      }

      id = R.id.shareCircleLL;
      LinearLayout shareCircleLL = ViewBindings.findChildViewById(rootView, id);
      if (shareCircleLL == null) {
        break missingId;
      }

      id = R.id.shareWeChatLL;
      LinearLayout shareWeChatLL = ViewBindings.findChildViewById(rootView, id);
      if (shareWeChatLL == null) {
        break missingId;
      }

      id = R.id.speedSetLL;
      LinearLayout speedSetLL = ViewBindings.findChildViewById(rootView, id);
      if (speedSetLL == null) {
        break missingId;
      }

      id = R.id.speedSetTv;
      TextView speedSetTv = ViewBindings.findChildViewById(rootView, id);
      if (speedSetTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar sits mid-sequence, so its nested bind runs before volumeSetLL is checked, and
      // volumeSetLL is only looked up once this call returns normally.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // This is the last lookup alphabetically, so its id is reported only when every earlier view
      // was found.
      id = R.id.volumeSetLL;
      LinearLayout volumeSetLL = ViewBindings.findChildViewById(rootView, id);
      if (volumeSetLL == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups succeed. Passing binding_toolbarLayout instead of
      // the toolbar view makes the field hold the nested binding.
      return new ActivityAudioDetailBinding((LinearLayout) rootView, addDubLL, allTimeTv, artIv,
          audioAuthorTv, cutLL, editAuthorLL, editCoverLL, editFileNameLL, fileNameTv, forBackLL,
          forwardLL, otherOpenLL, playCheckBox, playTime, savePhoneStorage, seekBar, sendRL,
          shareCircleLL, shareWeChatLL, speedSetLL, speedSetTv, binding_toolbarLayout, volumeSetLL);
    }
    // id still holds the lookup that broke out of the block, and getResourceName reports it in
    // package:type/entry form, such as a name ending in id/volumeSetLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
