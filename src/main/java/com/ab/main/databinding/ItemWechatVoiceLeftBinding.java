/*
 * Binds an item layout rooted at a RelativeLayout. It exposes a selection checkbox, an icon, name,
 * title, time and duration texts, and a voice area with an animation image, a touch image and a
 * loading progress bar, plus the containers around them. Both inflate methods inflate the layout
 * unattached, optionally add it to the given parent, and pass it to bind. bind resolves fourteen
 * children in a fixed order and throws at the first missing one, so every field of a returned
 * binding is non-null.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemWechatVoiceLeftBinding implements ViewBinding {
  /**
   * getRoot returns this private root. The public rootView field is the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RelativeLayout iconRl;

  @NonNull
  public final TextView nameTv;

  /**
   * Not looked up by id; it is set from the cast root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView timeShowTv;

  @NonNull
  public final RelativeLayout timeTipLL;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView touchIv;

  @NonNull
  public final ImageView voiceAnimIv;

  @NonNull
  public final LinearLayout voiceFLL;

  @NonNull
  public final ProgressBar voiceLoadingPb;

  @NonNull
  public final RelativeLayout voiceRl;

  private ItemWechatVoiceLeftBinding(@NonNull RelativeLayout rootView_,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout contentLL,
      @NonNull TextView durationTv, @NonNull ImageView iconIv, @NonNull RelativeLayout iconRl,
      @NonNull TextView nameTv, @NonNull RelativeLayout rootView, @NonNull TextView timeShowTv,
      @NonNull RelativeLayout timeTipLL, @NonNull TextView titleTv, @NonNull ImageView touchIv,
      @NonNull ImageView voiceAnimIv, @NonNull LinearLayout voiceFLL,
      @NonNull ProgressBar voiceLoadingPb, @NonNull RelativeLayout voiceRl) {
    this.rootView_ = rootView_;
    this.checkbox = checkbox;
    this.contentLL = contentLL;
    this.durationTv = durationTv;
    this.iconIv = iconIv;
    this.iconRl = iconRl;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.timeShowTv = timeShowTv;
    this.timeTipLL = timeTipLL;
    this.titleTv = titleTv;
    this.touchIv = touchIv;
    this.voiceAnimIv = voiceAnimIv;
    this.voiceFLL = voiceFLL;
    this.voiceLoadingPb = voiceLoadingPb;
    this.voiceRl = voiceRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemWechatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWechatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the item's own RelativeLayout. Attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wechat_voice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWechatVoiceLeftBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. If the first twelve lookups succeed and voiceLoadingPb
    // is missing, id equals R.id.voiceLoadingPb, and that is the name put in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById is generic, so each result is cast to the declared local type. A view
      // with the right id but another class throws ClassCastException rather than reaching the
      // null check.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iconRl;
      RelativeLayout iconRl = ViewBindings.findChildViewById(rootView, id);
      if (iconRl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This root cast sits between lookups but depends on none of them. It throws
      // ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.timeShowTv;
      TextView timeShowTv = ViewBindings.findChildViewById(rootView, id);
      if (timeShowTv == null) {
        break missingId;
      }

      id = R.id.timeTipLL;
      RelativeLayout timeTipLL = ViewBindings.findChildViewById(rootView, id);
      if (timeTipLL == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.touchIv;
      ImageView touchIv = ViewBindings.findChildViewById(rootView, id);
      if (touchIv == null) {
        break missingId;
      }

      id = R.id.voiceAnimIv;
      ImageView voiceAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimIv == null) {
        break missingId;
      }

      id = R.id.voiceFLL;
      LinearLayout voiceFLL = ViewBindings.findChildViewById(rootView, id);
      if (voiceFLL == null) {
        break missingId;
      }

      id = R.id.voiceLoadingPb;
      ProgressBar voiceLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (voiceLoadingPb == null) {
        break missingId;
      }

      id = R.id.voiceRl;
      RelativeLayout voiceRl = ViewBindings.findChildViewById(rootView, id);
      if (voiceRl == null) {
        break missingId;
      }

      // The cast root is passed twice: once for getRoot and once for the public rootView field.
      return new ItemWechatVoiceLeftBinding((RelativeLayout) rootView, checkbox, contentLL, durationTv, iconIv, iconRl, nameTv, rootView_, timeShowTv, timeTipLL, titleTv, touchIv, voiceAnimIv, voiceFLL, voiceLoadingPb, voiceRl);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
