/*
 * Wraps the dialog_bug_vip_send_tip layout: a LinearLayout holding an icon, a tip text and two
 * action texts for buying and free sending. inflate builds the view tree and always finishes by
 * calling bind. bind fetches the four children in the order buyTv, freeSendTv, iconIv,
 * tipClickPlayTv. The first absent child aborts with a NullPointerException, so a returned binding
 * never has a null field.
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

public final class DialogBugVipSendTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView freeSendTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tipClickPlayTv;

  /**
   * The constructor is private, so instances only come from bind, which has already checked each
   * argument for null.
   */
  private DialogBugVipSendTipBinding(@NonNull LinearLayout rootView, @NonNull TextView buyTv,
      @NonNull TextView freeSendTv, @NonNull ImageView iconIv, @NonNull TextView tipClickPlayTv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.freeSendTv = freeSendTv;
    this.iconIv = iconIv;
    this.tipClickPlayTv = tipClickPlayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBugVipSendTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBugVipSendTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached. The false flag keeps
    // attaching under this method's own control.
    View root = inflater.inflate(R.layout.dialog_bug_vip_send_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBugVipSendTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buyTv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.freeSendTv;
      TextView freeSendTv = ViewBindings.findChildViewById(rootView, id);
      if (freeSendTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      // iconIv must resolve to an ImageView or a subclass of it. A different view type under this
      // id fails the implicit cast rather than taking the missing-view path.
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tipClickPlayTv;
      TextView tipClickPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (tipClickPlayTv == null) {
        break missingId;
      }

      return new DialogBugVipSendTipBinding((LinearLayout) rootView, buyTv, freeSendTv, iconIv,
          tipClickPlayTv);
    }
    // Reached only through a break, with id holding whichever lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
