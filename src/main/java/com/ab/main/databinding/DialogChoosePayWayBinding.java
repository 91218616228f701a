/*
 * Exposes the dialog_choose_pay_way layout as typed fields: a LinearLayout root holding a
 * MyTextView description and two nested LinearLayout containers. Views come from inflate, which
 * always ends in bind, or straight from bind on an existing root. bind returns only when all three
 * children exist, so callers can use any field without a null check.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

public final class DialogChoosePayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alipayLL;

  @NonNull
  public final MyTextView descTv;

  @NonNull
  public final LinearLayout wechatPayLL;

  private DialogChoosePayWayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alipayLL,
      @NonNull MyTextView descTv, @NonNull LinearLayout wechatPayLL) {
    this.rootView = rootView;
    this.alipayLL = alipayLL;
    this.descTv = descTv;
    this.wechatPayLL = wechatPayLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root rather than the
    // parent. That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_choose_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePayWayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.alipayLL;
      LinearLayout alipayLL = ViewBindings.findChildViewById(rootView, id);
      if (alipayLL == null) {
        break missingId;
      }

      id = R.id.descTv;
      // The assignment casts the found view to MyTextView. A plain TextView with this id would
      // throw ClassCastException instead of being reported as missing.
      MyTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // This is the third and last lookup. Reaching the constructor means descTv and the first
      // container were already found, and a missing view here makes the error name only this id.
      id = R.id.wechatPayLL;
      LinearLayout wechatPayLL = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayLL == null) {
        break missingId;
      }

      return new DialogChoosePayWayBinding((LinearLayout) rootView, alipayLL, descTv, wechatPayLL);
    }
    // Turns the id of the failed lookup into its resource name for the message. A name lookup for
    // an unknown id would itself throw before the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
