/*
 * Binds item_forward_play, exposing images, text views, a check box, a progress bar and two voice
 * containers under a LinearLayout root. Either inflate overload creates the tree and delegates to
 * bind. bind fetches ten children by ID in a fixed order and builds the binding only if every one
 * is found. Otherwise it throws a NullPointerException naming the first ID whose lookup returned
 * null. rootView is the root itself rather than a looked-up child.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemForwardPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CheckBox playCheckBox;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same LinearLayout as root. bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ImageView voiceAnimIv;

  @NonNull
  public final LinearLayout voiceFLL;

  @NonNull
  public final RelativeLayout voiceRl;

  /**
   * Private: the only way to get an instance is through bind, which supplies non-null views for
   * all twelve parameters.
   */
  private ItemForwardPlayBinding(@NonNull LinearLayout root, @NonNull ImageView deleteIv,
      @NonNull TextView durationTv, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull CheckBox playCheckBox, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootView, @NonNull TextView tipTv, @NonNull ImageView voiceAnimIv,
      @NonNull LinearLayout voiceFLL, @NonNull RelativeLayout voiceRl) {
    this.root = root;
    this.deleteIv = deleteIv;
    this.durationTv = durationTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.playCheckBox = playCheckBox;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tipTv = tipTv;
    this.voiceAnimIv = voiceAnimIv;
    this.voiceFLL = voiceFLL;
    this.voiceRl = voiceRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemForwardPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root element are not resolved, and
    // the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, addView below does it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_forward_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardPlayBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break carries the failing ID out of the block. With
    // ten lookups in this order, when both durationTv and voiceRl are missing, the break happens
    // at durationTv and that is the ID reported.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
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

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.playCheckBox;
      CheckBox playCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playCheckBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Done without updating id. A non-LinearLayout root fails here with ClassCastException
      // before tipTv and the later IDs are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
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

      id = R.id.voiceRl;
      RelativeLayout voiceRl = ViewBindings.findChildViewById(rootView, id);
      if (voiceRl == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // parameters share a type. For example, swapping deleteIv and iconIv would still compile.
      return new ItemForwardPlayBinding((LinearLayout) rootView, deleteIv, durationTv, iconIv,
          nameTv, playCheckBox, progressBar, rootView_, tipTv, voiceAnimIv, voiceFLL, voiceRl);
    }
    // Reached only by break. getResourceName turns the int ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
