/*
 * Gives typed access to the three children of the dialog_bug_vip_tip layout: a buy text, an icon
 * and a tip text under a LinearLayout root. inflate always delegates to bind. bind checks the
 * children one by one and builds the binding only when all three are present. The fields are
 * final, so one binding stays tied to one inflated tree; a new tree needs a new call to inflate or
 * bind.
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

public final class DialogBugVipTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tipClickPlayTv;

  private DialogBugVipTipBinding(@NonNull LinearLayout rootView, @NonNull TextView buyTv,
      @NonNull ImageView iconIv, @NonNull TextView tipClickPlayTv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.iconIv = iconIv;
    this.tipClickPlayTv = tipClickPlayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBugVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise addView below is called on
   * null.
   */
  @NonNull
  public static DialogBugVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bug_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBugVipTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order. If both buyTv and iconIv are missing, the error
      // therefore names buyTv and iconIv is never searched.
      id = R.id.buyTv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tipClickPlayTv;
      TextView tipClickPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (tipClickPlayTv == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout root. A root of another type throws
      // ClassCastException after all three children were found.
      return new DialogBugVipTipBinding((LinearLayout) rootView, buyTv, iconIv, tipClickPlayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
