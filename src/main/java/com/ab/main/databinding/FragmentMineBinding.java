/*
 * Binds the children of the fragment_mine layout to typed final fields so callers reach each one
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up every child by id in a fixed order, stops at the first one not found and
 * throws a NullPointerException naming that id; otherwise it passes all views to the private
 * constructor. The object keeps no state beyond these references, and getRoot returns the outer
 * LinearLayout for the caller to place on screen.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

/**
 * Each instance belongs to one inflated view tree; its final fields point into that tree and do
 * not follow later changes to it, such as a child being removed.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, kept private and reached only through getRoot, while the
   * children below are public for direct use.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exchangeLL;

  @NonNull
  public final CardView headCV;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final RelativeLayout incomeRL;

  @NonNull
  public final TextView incomeTv;

  @NonNull
  public final LinearLayout logoutLL;

  @NonNull
  public final TextView menuCacheSizeTv;

  @NonNull
  public final LinearLayout menuClearLL;

  @NonNull
  public final LinearLayout menuCustomerServerLL;

  @NonNull
  public final TextView menuNewVersionTipTv;

  @NonNull
  public final LinearLayout menuShareIRL;

  @NonNull
  public final LinearLayout menuUpdateLL;

  @NonNull
  public final TextView menuVersionTv;

  @NonNull
  public final LinearLayout miniProgramLL;

  @NonNull
  public final LinearLayout miniProgramMainLL;

  @NonNull
  public final LinearLayout nextLL;

  @NonNull
  public final TextView openVipTv;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView reBackCashTv;

  /**
   * A nested SwipeRefreshLayout found by id under the root, not the root itself; the root stays
   * the LinearLayout returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout resetDataLL;

  @NonNull
  public final LinearLayout setLL;

  /**
   * Typed as the project's MyTextView, so the layout element with this id must be that class; a
   * plain TextView there makes bind fail with a ClassCastException at the lookup rather than with
   * the missing-view error.
   */
  @NonNull
  public final MyTextView toolbarTitleTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView versionTV;

  @NonNull
  public final RelativeLayout vipBgRl;

  @NonNull
  public final TextView vipDescTv;

  @NonNull
  public final TextView vipNormalTv;

  @NonNull
  public final LinearLayout vipOpenOrderLL;

  @NonNull
  public final ImageView vipRedTipIv;

  @NonNull
  public final TextView vipSupperTv;

  @NonNull
  public final ImageView vipTipIv;

  @NonNull
  public final LinearLayout vipTipLL;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout exchangeLL,
      @NonNull CardView headCV, @NonNull ImageView headIv, @NonNull TextView idTv,
      @NonNull RelativeLayout incomeRL, @NonNull TextView incomeTv, @NonNull LinearLayout logoutLL,
      @NonNull TextView menuCacheSizeTv, @NonNull LinearLayout menuClearLL,
      @NonNull LinearLayout menuCustomerServerLL, @NonNull TextView menuNewVersionTipTv,
      @NonNull LinearLayout menuShareIRL, @NonNull LinearLayout menuUpdateLL,
      @NonNull TextView menuVersionTv, @NonNull LinearLayout miniProgramLL,
      @NonNull LinearLayout miniProgramMainLL, @NonNull LinearLayout nextLL,
      @NonNull TextView openVipTv, @NonNull TextView rateTv, @NonNull TextView reBackCashTv,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout resetDataLL,
      @NonNull LinearLayout setLL, @NonNull MyTextView toolbarTitleTv, @NonNull TextView userNameTv,
      @NonNull TextView versionTV, @NonNull RelativeLayout vipBgRl, @NonNull TextView vipDescTv,
      @NonNull TextView vipNormalTv, @NonNull LinearLayout vipOpenOrderLL,
      @NonNull ImageView vipRedTipIv, @NonNull TextView vipSupperTv, @NonNull ImageView vipTipIv,
      @NonNull LinearLayout vipTipLL) {
    this.rootView = rootView;
    this.exchangeLL = exchangeLL;
    this.headCV = headCV;
    this.headIv = headIv;
    this.idTv = idTv;
    this.incomeRL = incomeRL;
    this.incomeTv = incomeTv;
    this.logoutLL = logoutLL;
    this.menuCacheSizeTv = menuCacheSizeTv;
    this.menuClearLL = menuClearLL;
    this.menuCustomerServerLL = menuCustomerServerLL;
    this.menuNewVersionTipTv = menuNewVersionTipTv;
    this.menuShareIRL = menuShareIRL;
    this.menuUpdateLL = menuUpdateLL;
    this.menuVersionTv = menuVersionTv;
    this.miniProgramLL = miniProgramLL;
    this.miniProgramMainLL = miniProgramMainLL;
    this.nextLL = nextLL;
    this.openVipTv = openVipTv;
    this.rateTv = rateTv;
    this.reBackCashTv = reBackCashTv;
    this.refreshLayout = refreshLayout;
    this.resetDataLL = resetDataLL;
    this.setLL = setLL;
    this.toolbarTitleTv = toolbarTitleTv;
    this.userNameTv = userNameTv;
    this.versionTV = versionTV;
    this.vipBgRl = vipBgRl;
    this.vipDescTv = vipDescTv;
    this.vipNormalTv = vipNormalTv;
    this.vipOpenOrderLL = vipOpenOrderLL;
    this.vipRedTipIv = vipRedTipIv;
    this.vipSupperTv = vipSupperTv;
    this.vipTipIv = vipTipIv;
    this.vipTipLL = vipTipLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, cast once when the binding was built.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_mine and binds it; with attachToParent true the root is also appended to
   * parent as its last child.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent from the root's layout attributes, while the attach itself is left to the step below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; false with a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; rootView must be a LinearLayout and must
   * contain every id below somewhere beneath it.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order listed, so when several views are missing only the first is
    // reported; for example, if both headCV and idTv are absent, the block stops at headCV and
    // idTv is never searched.
    missingId: {
      // Each lookup searches the whole subtree under rootView, so a view nested several levels
      // deep still matches; if an id appears more than once, only one of those views is bound.
      id = R.id.exchangeLL;
      LinearLayout exchangeLL = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLL == null) {
        break missingId;
      }

      id = R.id.headCV;
      CardView headCV = ViewBindings.findChildViewById(rootView, id);
      if (headCV == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.incomeRL;
      RelativeLayout incomeRL = ViewBindings.findChildViewById(rootView, id);
      if (incomeRL == null) {
        break missingId;
      }

      id = R.id.incomeTv;
      TextView incomeTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.logoutLL;
      LinearLayout logoutLL = ViewBindings.findChildViewById(rootView, id);
      if (logoutLL == null) {
        break missingId;
      }

      id = R.id.menuCacheSizeTv;
      TextView menuCacheSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (menuCacheSizeTv == null) {
        break missingId;
      }

      id = R.id.menuClearLL;
      LinearLayout menuClearLL = ViewBindings.findChildViewById(rootView, id);
      if (menuClearLL == null) {
        break missingId;
      }

      id = R.id.menuCustomerServerLL;
      LinearLayout menuCustomerServerLL = ViewBindings.findChildViewById(rootView, id);
      if (menuCustomerServerLL == null) {
        break missingId;
      }

      id = R.id.menuNewVersionTipTv;
      TextView menuNewVersionTipTv = ViewBindings.findChildViewById(rootView, id);
      if (menuNewVersionTipTv == null) {
        break missingId;
      }

      id = R.id.menuShareIRL;
      LinearLayout menuShareIRL = ViewBindings.findChildViewById(rootView, id);
      if (menuShareIRL == null) {
        break missingId;
      }

      id = R.id.menuUpdateLL;
      LinearLayout menuUpdateLL = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdateLL == null) {
        break missingId;
      }

      id = R.id.menuVersionTv;
      TextView menuVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (menuVersionTv == null) {
        break missingId;
      }

      id = R.id.miniProgramLL;
      LinearLayout miniProgramLL = ViewBindings.findChildViewById(rootView, id);
      if (miniProgramLL == null) {
        break missingId;
      }

      id = R.id.miniProgramMainLL;
      LinearLayout miniProgramMainLL = ViewBindings.findChildViewById(rootView, id);
      if (miniProgramMainLL == null) {
        break missingId;
      }

      id = R.id.nextLL;
      LinearLayout nextLL = ViewBindings.findChildViewById(rootView, id);
      if (nextLL == null) {
        break missingId;
      }

      id = R.id.openVipTv;
      TextView openVipTv = ViewBindings.findChildViewById(rootView, id);
      if (openVipTv == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.reBackCashTv;
      TextView reBackCashTv = ViewBindings.findChildViewById(rootView, id);
      if (reBackCashTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resetDataLL;
      LinearLayout resetDataLL = ViewBindings.findChildViewById(rootView, id);
      if (resetDataLL == null) {
        break missingId;
      }

      id = R.id.setLL;
      LinearLayout setLL = ViewBindings.findChildViewById(rootView, id);
      if (setLL == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      MyTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.versionTV;
      TextView versionTV = ViewBindings.findChildViewById(rootView, id);
      if (versionTV == null) {
        break missingId;
      }

      id = R.id.vipBgRl;
      RelativeLayout vipBgRl = ViewBindings.findChildViewById(rootView, id);
      if (vipBgRl == null) {
        break missingId;
      }

      id = R.id.vipDescTv;
      TextView vipDescTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDescTv == null) {
        break missingId;
      }

      id = R.id.vipNormalTv;
      TextView vipNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNormalTv == null) {
        break missingId;
      }

      id = R.id.vipOpenOrderLL;
      LinearLayout vipOpenOrderLL = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenOrderLL == null) {
        break missingId;
      }

      id = R.id.vipRedTipIv;
      ImageView vipRedTipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipRedTipIv == null) {
        break missingId;
      }

      id = R.id.vipSupperTv;
      TextView vipSupperTv = ViewBindings.findChildViewById(rootView, id);
      if (vipSupperTv == null) {
        break missingId;
      }

      id = R.id.vipTipIv;
      ImageView vipTipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipTipIv == null) {
        break missingId;
      }

      id = R.id.vipTipLL;
      LinearLayout vipTipLL = ViewBindings.findChildViewById(rootView, id);
      if (vipTipLL == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws a
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentMineBinding((LinearLayout) rootView, exchangeLL, headCV, headIv, idTv,
          incomeRL, incomeTv, logoutLL, menuCacheSizeTv, menuClearLL, menuCustomerServerLL,
          menuNewVersionTipTv, menuShareIRL, menuUpdateLL, menuVersionTv, miniProgramLL,
          miniProgramMainLL, nextLL, openVipTv, rateTv, reBackCashTv, refreshLayout, resetDataLL,
          setLL, toolbarTitleTv, userNameTv, versionTV, vipBgRl, vipDescTv, vipNormalTv,
          vipOpenOrderLL, vipRedTipIv, vipSupperTv, vipTipIv, vipTipLL);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view, for example the entry headCV when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with empty fields;
    // the message is the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
