/*
 * Holds typed references to the views of the activity_exchange_vip layout, so callers need no
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind finds
 * every listed child by ID, wraps the included toolbar in its own LayoutToolbarBinding, and hands
 * everything to the private constructor. bind can also be called directly on a tree that is
 * already inflated. Each reference is final and set once, so one binding describes one view tree
 * for its whole life.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityExchangeVipBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to LinearLayout, so a layout with a
   * different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyLL;

  @NonNull
  public final ImageView clearCodeIv;

  @NonNull
  public final ImageView clearInviteCodeIv;

  @NonNull
  public final ImageView clearPasswordIv;

  @NonNull
  public final TextView exchangeConfirmTv;

  @NonNull
  public final AppCompatEditText inputCodeEt;

  @NonNull
  public final AppCompatEditText inputInviteCodeEt;

  @NonNull
  public final AppCompatEditText inputPasswordEt;

  @NonNull
  public final TextView inviteConfirmTv;

  @NonNull
  public final LinearLayout inviteLL;

  /**
   * A nested binding rather than a View. bind looks up the included toolbar as a plain View and
   * passes it to LayoutToolbarBinding.bind, so the toolbar's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind after every view has been found. It just stores the
   * references.
   */
  private ActivityExchangeVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buyLL,
      @NonNull ImageView clearCodeIv, @NonNull ImageView clearInviteCodeIv,
      @NonNull ImageView clearPasswordIv, @NonNull TextView exchangeConfirmTv,
      @NonNull AppCompatEditText inputCodeEt, @NonNull AppCompatEditText inputInviteCodeEt,
      @NonNull AppCompatEditText inputPasswordEt, @NonNull TextView inviteConfirmTv,
      @NonNull LinearLayout inviteLL, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buyLL = buyLL;
    this.clearCodeIv = clearCodeIv;
    this.clearInviteCodeIv = clearInviteCodeIv;
    this.clearPasswordIv = clearPasswordIv;
    this.exchangeConfirmTv = exchangeConfirmTv;
    this.inputCodeEt = inputCodeEt;
    this.inputInviteCodeEt = inputInviteCodeEt;
    this.inputPasswordEt = inputPasswordEt;
    this.inviteConfirmTv = inviteConfirmTv;
    this.inviteLL = inviteLL;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. The false
    // flag keeps it from attaching, and the addView below does that instead. Passing
    // attachToParent as true with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_exchange_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeVipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // Each successful lookup falls through to the next, and a break skips the return and lands at
    // the throw with id still set. Checks run in the order shown, so if several views are missing
    // only the first is reported; for example, buyLL is named before clearCodeIv.
    missingId: {
      id = R.id.buyLL;
      LinearLayout buyLL = ViewBindings.findChildViewById(rootView, id);
      if (buyLL == null) {
        break missingId;
      }

      id = R.id.clearCodeIv;
      ImageView clearCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (clearCodeIv == null) {
        break missingId;
      }

      id = R.id.clearInviteCodeIv;
      ImageView clearInviteCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (clearInviteCodeIv == null) {
        break missingId;
      }

      id = R.id.clearPasswordIv;
      ImageView clearPasswordIv = ViewBindings.findChildViewById(rootView, id);
      if (clearPasswordIv == null) {
        break missingId;
      }

      id = R.id.exchange_confirm_tv;
      TextView exchangeConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeConfirmTv == null) {
        break missingId;
      }

      id = R.id.inputCodeEt;
      AppCompatEditText inputCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeEt == null) {
        break missingId;
      }

      id = R.id.inputInviteCodeEt;
      AppCompatEditText inputInviteCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (inputInviteCodeEt == null) {
        break missingId;
      }

      id = R.id.inputPasswordEt;
      AppCompatEditText inputPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordEt == null) {
        break missingId;
      }

      id = R.id.invite_confirm_tv;
      TextView inviteConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteConfirmTv == null) {
        break missingId;
      }

      id = R.id.inviteLL;
      LinearLayout inviteLL = ViewBindings.findChildViewById(rootView, id);
      if (inviteLL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // A null here breaks out like the other lookups. Otherwise the nested bind resolves the
      // toolbar's own children.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // Reached only once all eleven lookups have succeeded. The cast assumes the layout's root is
      // a LinearLayout and throws ClassCastException if it is not.
      return new ActivityExchangeVipBinding((LinearLayout) rootView, buyLL, clearCodeIv,
          clearInviteCodeIv, clearPasswordIv, exchangeConfirmTv, inputCodeEt, inputInviteCodeEt,
          inputPasswordEt, inviteConfirmTv, inviteLL, binding_toolbarLayout);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
