/*
 * Gives typed access to the activity_voice_show layout. bind resolves 24 named child views, among
 * them text and image views, linear and relative containers, a RecyclerView, a SmartRefreshLayout,
 * a Toolbar with a MyTextView title and a plain popupBg view. inflate builds the tree and forwards
 * it to bind, which checks each id in a fixed sequence and throws on the first absent view.
 * Because of that, a returned instance never holds a null field. getRoot returns the LinearLayout
 * root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityVoiceShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final LinearLayout bottomMenuLL;

  @NonNull
  public final TextView cancelChooseTv;

  @NonNull
  public final LinearLayout chooseSourceLL;

  @NonNull
  public final TextView chooseTv;

  /**
   * A LinearLayout child found by id, distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView dateSearch;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyRL;

  @NonNull
  public final TextView exportListTv;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final TextView findVoiceTipTv;

  @NonNull
  public final TextView forwardTv;

  @NonNull
  public final TextView friendTv;

  /**
   * Typed ImageView like emptyIv and moreIv, so only image methods apply, not text ones.
   */
  @NonNull
  public final ImageView helpTv;

  @NonNull
  public final ImageView moreIv;

  /**
   * Held as a plain View, so only base View operations are available without a cast.
   */
  @NonNull
  public final View popupBg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final TextView selectCountTv;

  /**
   * A SmartRefreshLayout from the com.scwang library, not the androidx SwipeRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView toolbarTitleTv;

  /**
   * Private, so every instance comes from bind after each argument passed its null check. The
   * parameter order must match the call at the end of bind: many adjacent parameters share a type,
   * so a swap would still compile.
   */
  private ActivityVoiceShowBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv,
      @NonNull LinearLayout bottomMenuLL, @NonNull TextView cancelChooseTv,
      @NonNull LinearLayout chooseSourceLL, @NonNull TextView chooseTv,
      @NonNull LinearLayout contentView, @NonNull TextView dateSearch, @NonNull TextView deleteTv,
      @NonNull ImageView emptyIv, @NonNull RelativeLayout emptyRL, @NonNull TextView exportListTv,
      @NonNull TextView exportTv, @NonNull TextView findVoiceTipTv, @NonNull TextView forwardTv,
      @NonNull TextView friendTv, @NonNull ImageView helpTv, @NonNull ImageView moreIv,
      @NonNull View popupBg, @NonNull RecyclerView recycleView, @NonNull TextView refreshTv,
      @NonNull TextView selectCountTv, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull Toolbar toolbar, @NonNull MyTextView toolbarTitleTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.bottomMenuLL = bottomMenuLL;
    this.cancelChooseTv = cancelChooseTv;
    this.chooseSourceLL = chooseSourceLL;
    this.chooseTv = chooseTv;
    this.contentView = contentView;
    this.dateSearch = dateSearch;
    this.deleteTv = deleteTv;
    this.emptyIv = emptyIv;
    this.emptyRL = emptyRL;
    this.exportListTv = exportListTv;
    this.exportTv = exportTv;
    this.findVoiceTipTv = findVoiceTipTv;
    this.forwardTv = forwardTv;
    this.friendTv = friendTv;
    this.helpTv = helpTv;
    this.moreIv = moreIv;
    this.popupBg = popupBg;
    this.recycleView = recycleView;
    this.refreshTv = refreshTv;
    this.selectCountTv = selectCountTv;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  /**
   * Returns the root that contains every field here; displaying this view shows the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's root, not the parent. The parent
    // only supplies layout params, and addView attaches afterwards when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceShowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the listed order and stop at the first absent view, so only that one is
    // reported. For example, if accountTv exists but bottomMenuLL does not, id is left at
    // R.id.bottomMenuLL and the 22 later ids are never examined.
    missingId: {
      id = R.id.accountTv;
      // findChildViewById is generic, so this assignment casts its result; an element of an
      // incompatible class with this id throws ClassCastException before the null check.
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.bottomMenuLL;
      LinearLayout bottomMenuLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLL == null) {
        break missingId;
      }

      id = R.id.cancelChooseTv;
      TextView cancelChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelChooseTv == null) {
        break missingId;
      }

      id = R.id.chooseSourceLL;
      LinearLayout chooseSourceLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseSourceLL == null) {
        break missingId;
      }

      id = R.id.chooseTv;
      TextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateSearch;
      TextView dateSearch = ViewBindings.findChildViewById(rootView, id);
      if (dateSearch == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyRL;
      RelativeLayout emptyRL = ViewBindings.findChildViewById(rootView, id);
      if (emptyRL == null) {
        break missingId;
      }

      id = R.id.exportListTv;
      TextView exportListTv = ViewBindings.findChildViewById(rootView, id);
      if (exportListTv == null) {
        break missingId;
      }

      id = R.id.exportTv;
      TextView exportTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.findVoiceTipTv;
      TextView findVoiceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (findVoiceTipTv == null) {
        break missingId;
      }

      id = R.id.forwardTv;
      TextView forwardTv = ViewBindings.findChildViewById(rootView, id);
      if (forwardTv == null) {
        break missingId;
      }

      id = R.id.friendTv;
      TextView friendTv = ViewBindings.findChildViewById(rootView, id);
      if (friendTv == null) {
        break missingId;
      }

      id = R.id.helpTv;
      ImageView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.popupBg;
      // Requested as View, so any widget class with this id is accepted.
      View popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshTv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // Cast to the library class on assignment; the layout element with this id must be a
      // SmartRefreshLayout or a subclass.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      // Last lookup; toolbarTitleTv must be a MyTextView or subclass for the assignment to
      // succeed.
      MyTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any type other than LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityVoiceShowBinding((LinearLayout) rootView, accountTv, bottomMenuLL,
          cancelChooseTv, chooseSourceLL, chooseTv, contentView, dateSearch, deleteTv, emptyIv,
          emptyRL, exportListTv, exportTv, findVoiceTipTv, forwardTv, friendTv, helpTv, moreIv,
          popupBg, recycleView, refreshTv, selectCountTv, smartRefresh, toolbar, toolbarTitleTv);
    }
    // getResourceName turns the saved id into a name of the form package:id/entry, so the message
    // names the exact missing view, for example ending in id/bottomMenuLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
