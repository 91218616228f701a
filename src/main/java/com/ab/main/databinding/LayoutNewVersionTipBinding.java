/*
 * Binds a LinearLayout-rooted layout holding a text view contentTv and a check box notTipCb.
 * Callers create it through inflate or directly through bind. bind checks contentTv before
 * notTipCb and either returns a binding with both fields non-null or throws NullPointerException
 * naming the first child it could not find.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class LayoutNewVersionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CheckBox notTipCb;

  private LayoutNewVersionTipBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull CheckBox notTipCb) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.notTipCb = notTipCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewVersionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewVersionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_version_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewVersionTipBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so the exception can name it. If only notTipCb is missing,
    // id is R.id.notTipCb at the throw.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.notTipCb;
      CheckBox notTipCb = ViewBindings.findChildViewById(rootView, id);
      if (notTipCb == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutNewVersionTipBinding((LinearLayout) rootView, contentTv, notTipCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
