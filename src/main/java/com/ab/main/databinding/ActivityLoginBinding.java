/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to fourteen typed fields: text
 * labels, an agreement area with a CheckBox, an icon, and several LinearLayout rows. Unlike the
 * other layouts here, it has no included toolbar, so every field is a plain view and no nested
 * binding is created. inflate builds the tree and passes it to bind. bind looks up each child in
 * alphabetical ID order, breaks out at the first one it cannot find, and throws with that ID's
 * name. Only a complete set reaches the private constructor, and getRoot returns the
 * RelativeLayout.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * A RelativeLayout rather than a LinearLayout; bind casts the root to this type, so the layout's
   * top element must match it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTipTv;

  @NonNull
  public final TextView agreement1Tv;

  @NonNull
  public final TextView agreement2Tv;

  /**
   * These LinearLayout rows, like the others below, are typed only as containers; any click
   * handling or child access is up to the caller.
   */
  @NonNull
  public final LinearLayout agreementLL;

  @NonNull
  public final LinearLayout bottomLL;

  /**
   * Exposed as a CheckBox, so callers can read its checked state directly.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout passwordLL;

  @NonNull
  public final LinearLayout qqLoginLL;

  @NonNull
  public final TextView quitAppTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final LinearLayout wechatLoginLL;

  /**
   * Fourteen views are passed in the same order bind finds them; keeping the argument order
   * aligned with the field types matters because several share the same type.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeTipTv,
      @NonNull TextView agreement1Tv, @NonNull TextView agreement2Tv,
      @NonNull LinearLayout agreementLL, @NonNull LinearLayout bottomLL, @NonNull CheckBox checkbox,
      @NonNull TextView contactTv, @NonNull ImageView iconIv, @NonNull LinearLayout passwordLL,
      @NonNull LinearLayout qqLoginLL, @NonNull TextView quitAppTv, @NonNull TextView titleTv,
      @NonNull TextView versionTv, @NonNull LinearLayout wechatLoginLL) {
    this.rootView = rootView;
    this.agreeTipTv = agreeTipTv;
    this.agreement1Tv = agreement1Tv;
    this.agreement2Tv = agreement2Tv;
    this.agreementLL = agreementLL;
    this.bottomLL = bottomLL;
    this.checkbox = checkbox;
    this.contactTv = contactTv;
    this.iconIv = iconIv;
    this.passwordLL = passwordLL;
    this.qqLoginLL = qqLoginLL;
    this.quitAppTv = quitAppTv;
    this.titleTv = titleTv;
    this.versionTv = versionTv;
    this.wechatLoginLL = wechatLoginLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; if attachToParent is true, the addView below attaches the
    // root, and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // The labelled block keeps the lookups in one straight-line sequence; any null lookup breaks
    // out, and id then holds the ID that failed.
    missingId: {
      id = R.id.agreeTipTv;
      TextView agreeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTipTv == null) {
        break missingId;
      }

      id = R.id.agreement1Tv;
      TextView agreement1Tv = ViewBindings.findChildViewById(rootView, id);
      if (agreement1Tv == null) {
        break missingId;
      }

      id = R.id.agreement2Tv;
      TextView agreement2Tv = ViewBindings.findChildViewById(rootView, id);
      if (agreement2Tv == null) {
        break missingId;
      }

      id = R.id.agreementLL;
      LinearLayout agreementLL = ViewBindings.findChildViewById(rootView, id);
      if (agreementLL == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // findChildViewById returns the found view cast to the declared type, so an element with
      // this ID that is not a CheckBox throws ClassCastException here.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contactTv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.passwordLL;
      LinearLayout passwordLL = ViewBindings.findChildViewById(rootView, id);
      if (passwordLL == null) {
        break missingId;
      }

      id = R.id.qqLoginLL;
      LinearLayout qqLoginLL = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginLL == null) {
        break missingId;
      }

      id = R.id.quitAppTv;
      TextView quitAppTv = ViewBindings.findChildViewById(rootView, id);
      if (quitAppTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.wechatLoginLL;
      LinearLayout wechatLoginLL = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginLL == null) {
        break missingId;
      }

      // Every lookup above succeeded, so each argument is non-null; the cast depends on the root
      // being a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, agreeTipTv, agreement1Tv,
          agreement2Tv, agreementLL, bottomLL, checkbox, contactTv, iconIv, passwordLL, qqLoginLL,
          quitAppTv, titleTv, versionTv, wechatLoginLL);
    }
    // Reached only by a break; the integer ID becomes a package:type/entry name, for example an
    // entry of versionTv, when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
