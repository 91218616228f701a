/*
 * Binds the children of the item_audio_join layout to typed fields. Both inflate overloads inflate
 * the layout and call bind, which looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root LinearLayout is stored twice, once
 * privately for getRoot and once in the public rootView field.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemAudioJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView indexTV;

  /**
   * Held as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  /**
   * Not a looked-up child: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView touchIv;

  private ItemAudioJoinBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView deleteIv,
      @NonNull TextView indexTV, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull LinearLayout rootView, @NonNull ImageView touchIv) {
    this.rootLayout = rootLayout;
    this.deleteIv = deleteIv;
    this.indexTV = indexTV;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.touchIv = touchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAudioJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params; attaching, when asked,
    // happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioJoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.indexTV;
      TextView indexTV = ViewBindings.findChildViewById(rootView, id);
      if (indexTV == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // A cast of the root for the public rootView field. It needs no lookup and so cannot break
      // out of the block, but a root that is not a LinearLayout throws a ClassCastException here
      // before touchIv is searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.touchIv;
      ImageView touchIv = ViewBindings.findChildViewById(rootView, id);
      if (touchIv == null) {
        break missingId;
      }

      return new ItemAudioJoinBinding((LinearLayout) rootView, deleteIv, indexTV, lineView, nameTv,
          rootView_, touchIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
