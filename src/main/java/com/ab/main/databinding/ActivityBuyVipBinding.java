/*
 * Gives typed access to the sixteen required children of the activity_buy_vip layout. They are
 * mostly text views, plus two card views, two image views, a relative layout, a recycler view and
 * a nested toolbar binding. Instances come from inflate, which inflates the layout and then
 * delegates, or from bind on a view that already exists. bind resolves each id in turn and throws
 * on the first one that is absent, so a returned binding never holds a null field. The root is
 * private and is exposed only through getRoot.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backVipTipTv;

  @NonNull
  public final RelativeLayout buyVipRL;

  @NonNull
  public final TextView endTipTv;

  @NonNull
  public final TextView getMoneyTipTv;

  @NonNull
  public final CardView headCv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final TextView payTv;

  /**
   * Unlike the other fields, this holds a binding rather than a view; the toolbar's inner views
   * are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView uidTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final CardView vipCv;

  @NonNull
  public final TextView vipDescTv;

  @NonNull
  public final RecyclerView vipRecycleView;

  @NonNull
  public final TextView vipServerTv;

  @NonNull
  public final ImageView vipTipIv;

  /**
   * Private, and called only from bind, which passes the views in the same alphabetical order as
   * the field declarations.
   */
  private ActivityBuyVipBinding(@NonNull LinearLayout rootView, @NonNull TextView backVipTipTv,
      @NonNull RelativeLayout buyVipRL, @NonNull TextView endTipTv,
      @NonNull TextView getMoneyTipTv, @NonNull CardView headCv, @NonNull ImageView headIv,
      @NonNull TextView historyTv, @NonNull TextView payTv,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView uidTv,
      @NonNull TextView userNameTv, @NonNull CardView vipCv, @NonNull TextView vipDescTv,
      @NonNull RecyclerView vipRecycleView, @NonNull TextView vipServerTv,
      @NonNull ImageView vipTipIv) {
    this.rootView = rootView;
    this.backVipTipTv = backVipTipTv;
    this.buyVipRL = buyVipRL;
    this.endTipTv = endTipTv;
    this.getMoneyTipTv = getMoneyTipTv;
    this.headCv = headCv;
    this.headIv = headIv;
    this.historyTv = historyTv;
    this.payTv = payTv;
    this.toolbarLayout = toolbarLayout;
    this.uidTv = uidTv;
    this.userNameTv = userNameTv;
    this.vipCv = vipCv;
    this.vipDescTv = vipDescTv;
    this.vipRecycleView = vipRecycleView;
    this.vipServerTv = vipServerTv;
    this.vipTipIv = vipTipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout returned here is the same view that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: there is no parent for layout params, and nothing is added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. When attachToParent is true, addView
    // below does the attaching, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The sixteen checks run in alphabetical id order. With both headIv and vipTipIv missing, the
    // exception names headIv because its check is reached first.
    missingId: {
      id = R.id.backVipTipTv;
      TextView backVipTipTv = ViewBindings.findChildViewById(rootView, id);
      if (backVipTipTv == null) {
        break missingId;
      }

      id = R.id.buyVipRL;
      RelativeLayout buyVipRL = ViewBindings.findChildViewById(rootView, id);
      if (buyVipRL == null) {
        break missingId;
      }

      id = R.id.endTipTv;
      TextView endTipTv = ViewBindings.findChildViewById(rootView, id);
      if (endTipTv == null) {
        break missingId;
      }

      id = R.id.getMoneyTipTv;
      TextView getMoneyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (getMoneyTipTv == null) {
        break missingId;
      }

      id = R.id.headCv;
      CardView headCv = ViewBindings.findChildViewById(rootView, id);
      if (headCv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.historyTv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The included toolbar is fetched as a plain View, because the wrapping step that follows
      // needs only its root.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups. If uidTv or any later view
      // turns out to be missing, this binding is dropped and the exception names that later view.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.uidTv;
      TextView uidTv = ViewBindings.findChildViewById(rootView, id);
      if (uidTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.vipCv;
      CardView vipCv = ViewBindings.findChildViewById(rootView, id);
      if (vipCv == null) {
        break missingId;
      }

      id = R.id.vipDescTv;
      TextView vipDescTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDescTv == null) {
        break missingId;
      }

      id = R.id.vipRecycleView;
      RecyclerView vipRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (vipRecycleView == null) {
        break missingId;
      }

      id = R.id.vipServerTv;
      TextView vipServerTv = ViewBindings.findChildViewById(rootView, id);
      if (vipServerTv == null) {
        break missingId;
      }

      id = R.id.vipTipIv;
      ImageView vipTipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipTipIv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires a LinearLayout root;
      // any other root type throws ClassCastException.
      return new ActivityBuyVipBinding((LinearLayout) rootView, backVipTipTv, buyVipRL, endTipTv,
          getMoneyTipTv, headCv, headIv, historyTv, payTv, binding_toolbarLayout, uidTv, userNameTv,
          vipCv, vipDescTv, vipRecycleView, vipServerTv, vipTipIv);
    }
    // This runs only on the failure path. getResourceName yields the package:type/entry form, so a
    // missing payTv produces a message ending in id/payTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
