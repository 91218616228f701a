/*
 * Wraps the view tree of the activity_main layout in an object with one typed field per required
 * child view, so callers reach those views without their own lookups. Either inflate overload
 * builds the tree and hands its root to bind, and bind can also be called directly on a root that
 * already exists. bind checks every required id before it constructs anything, so a finished
 * instance never lacks a view. A layout missing one fails at once, with that id's resource name in
 * the exception message.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ab.main.R;

/**
 * Instances are created only through bind, which supplies every field, so each reference below
 * points at a view inside the same root.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its ConstraintLayout type rests on the cast in bind,
   * which throws ClassCastException if the root passed there is another kind of view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePlayIv;

  @NonNull
  public final ImageView menu1Iv;

  @NonNull
  public final LinearLayout menu1LL;

  @NonNull
  public final TextView menu1Tv;

  @NonNull
  public final ImageView menu2Iv;

  @NonNull
  public final LinearLayout menu2LL;

  @NonNull
  public final TextView menu2Tv;

  @NonNull
  public final ImageView menu4Iv;

  @NonNull
  public final LinearLayout menu4LL;

  @NonNull
  public final TextView menu4Tv;

  @NonNull
  public final LinearLayout menuLL;

  @NonNull
  public final CheckBox playCheckBox;

  @NonNull
  public final TextView playNameTv;

  @NonNull
  public final LinearLayout playingLL;

  /**
   * Declared as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View playingLine;

  @NonNull
  public final ImageView songIconIv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument in the field of
   * the same name.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closePlayIv,
      @NonNull ImageView menu1Iv, @NonNull LinearLayout menu1LL, @NonNull TextView menu1Tv,
      @NonNull ImageView menu2Iv, @NonNull LinearLayout menu2LL, @NonNull TextView menu2Tv,
      @NonNull ImageView menu4Iv, @NonNull LinearLayout menu4LL, @NonNull TextView menu4Tv,
      @NonNull LinearLayout menuLL, @NonNull CheckBox playCheckBox, @NonNull TextView playNameTv,
      @NonNull LinearLayout playingLL, @NonNull View playingLine, @NonNull ImageView songIconIv,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closePlayIv = closePlayIv;
    this.menu1Iv = menu1Iv;
    this.menu1LL = menu1LL;
    this.menu1Tv = menu1Tv;
    this.menu2Iv = menu2Iv;
    this.menu2LL = menu2LL;
    this.menu2Tv = menu2Tv;
    this.menu4Iv = menu4Iv;
    this.menu4LL = menu4LL;
    this.menu4Tv = menu4Tv;
    this.menuLL = menuLL;
    this.playCheckBox = playCheckBox;
    this.playNameTv = playNameTv;
    this.playingLL = playingLL;
    this.playingLine = playingLine;
    this.songIconIv = songIconIv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params to the inflated
    // root. Attaching happens separately below, and it needs a non-null parent whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a ConstraintLayout holding every id
   * below. The lookups run in name order, so if menu2Tv and viewPager are both absent, menu2Tv is
   * the one reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break from this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.closePlayIv;
      ImageView closePlayIv = ViewBindings.findChildViewById(rootView, id);
      if (closePlayIv == null) {
        break missingId;
      }

      id = R.id.menu1Iv;
      ImageView menu1Iv = ViewBindings.findChildViewById(rootView, id);
      if (menu1Iv == null) {
        break missingId;
      }

      id = R.id.menu1LL;
      LinearLayout menu1LL = ViewBindings.findChildViewById(rootView, id);
      if (menu1LL == null) {
        break missingId;
      }

      id = R.id.menu1Tv;
      TextView menu1Tv = ViewBindings.findChildViewById(rootView, id);
      if (menu1Tv == null) {
        break missingId;
      }

      id = R.id.menu2Iv;
      ImageView menu2Iv = ViewBindings.findChildViewById(rootView, id);
      if (menu2Iv == null) {
        break missingId;
      }

      id = R.id.menu2LL;
      LinearLayout menu2LL = ViewBindings.findChildViewById(rootView, id);
      if (menu2LL == null) {
        break missingId;
      }

      id = R.id.menu2Tv;
      TextView menu2Tv = ViewBindings.findChildViewById(rootView, id);
      if (menu2Tv == null) {
        break missingId;
      }

      id = R.id.menu4Iv;
      ImageView menu4Iv = ViewBindings.findChildViewById(rootView, id);
      if (menu4Iv == null) {
        break missingId;
      }

      id = R.id.menu4LL;
      LinearLayout menu4LL = ViewBindings.findChildViewById(rootView, id);
      if (menu4LL == null) {
        break missingId;
      }

      id = R.id.menu4Tv;
      TextView menu4Tv = ViewBindings.findChildViewById(rootView, id);
      if (menu4Tv == null) {
        break missingId;
      }

      id = R.id.menuLL;
      LinearLayout menuLL = ViewBindings.findChildViewById(rootView, id);
      if (menuLL == null) {
        break missingId;
      }

      id = R.id.playCheckBox;
      CheckBox playCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playCheckBox == null) {
        break missingId;
      }

      id = R.id.playNameTv;
      TextView playNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playNameTv == null) {
        break missingId;
      }

      id = R.id.playingLL;
      LinearLayout playingLL = ViewBindings.findChildViewById(rootView, id);
      if (playingLL == null) {
        break missingId;
      }

      id = R.id.playingLine;
      View playingLine = ViewBindings.findChildViewById(rootView, id);
      if (playingLine == null) {
        break missingId;
      }

      id = R.id.songIconIv;
      ImageView songIconIv = ViewBindings.findChildViewById(rootView, id);
      if (songIconIv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast of the root is the one check
      // here not made by id.
      return new ActivityMainBinding((ConstraintLayout) rootView, closePlayIv, menu1Iv, menu1LL,
          menu1Tv, menu2Iv, menu2LL, menu2Tv, menu4Iv, menu4LL, menu4Tv, menuLL, playCheckBox,
          playNameTv, playingLL, playingLine, songIconIv, viewPager);
    }
    // For a layout without menu2Tv, id is R.id.menu2Tv here, and getResourceName yields a
    // package:type/entry name ending in id/menu2Tv, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
