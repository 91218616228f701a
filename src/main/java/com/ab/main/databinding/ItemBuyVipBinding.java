/*
 * Binds the children of the item_buy_vip layout, whose root is a RelativeLayout, to typed fields.
 * Either inflate overload inflates the layout and passes the root to bind. bind finds each child
 * by id in a fixed order and throws a NullPointerException naming the first one missing; otherwise
 * it builds the binding from the found views. The public rootView field and getRoot both return
 * that same RelativeLayout.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemBuyVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Set from the root by a cast in bind, not found by id; it is the same object as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A LinearLayout inside the RelativeLayout root; its id must name a LinearLayout, or the
   * assignment after the lookup throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout saleLL;

  @NonNull
  public final TextView saleStrTv;

  @NonNull
  public final TextView saleTv;

  private ItemBuyVipBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView descTv,
      @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout saleLL, @NonNull TextView saleStrTv, @NonNull TextView saleTv) {
    this.rootLayout = rootLayout;
    this.descTv = descTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.rootView = rootView;
    this.saleLL = saleLL;
    this.saleStrTv = saleStrTv;
    this.saleTv = saleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the root is added once
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Runs between lookups; a root other than a RelativeLayout throws a ClassCastException here,
      // before saleLL is searched, instead of the missing-view exception.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.saleLL;
      LinearLayout saleLL = ViewBindings.findChildViewById(rootView, id);
      if (saleLL == null) {
        break missingId;
      }

      id = R.id.saleStrTv;
      TextView saleStrTv = ViewBindings.findChildViewById(rootView, id);
      if (saleStrTv == null) {
        break missingId;
      }

      id = R.id.saleTv;
      TextView saleTv = ViewBindings.findChildViewById(rootView, id);
      if (saleTv == null) {
        break missingId;
      }

      return new ItemBuyVipBinding((RelativeLayout) rootView, descTv, nameTv, priceTv, rootView_,
          saleLL, saleStrTv, saleTv);
    }
    // Only the id of the first failed lookup reaches here; if priceTv and saleTv are both missing,
    // only priceTv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
