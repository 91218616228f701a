/*
 * Gives typed access to the fourteen required children of the activity_choose_dub layout. These
 * include a toolbar with a title view, a tab layout paired with a ViewPager2, a recycler view, a
 * confirm button, and a playing row made of a checkbox, seek bar, name, time and divider. inflate
 * builds the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * stops at the first one absent, throwing with that id's resource name. A returned binding
 * therefore has every field non-null.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChooseDubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTimeTv;

  @NonNull
  public final TextView choosePhoneMusicTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final CheckBox playCheckBox;

  /**
   * Declared only as View, so bind accepts any view type under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View playLine;

  @NonNull
  public final TextView playNameTv;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final LinearLayout playingLL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the project's MyTextView, so the lookup in bind must find exactly that type under
   * this id.
   */
  @NonNull
  public final MyTextView toolbarTitleTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind passes the fourteen views in the same order as the field declarations.
   */
  private ActivityChooseDubBinding(@NonNull LinearLayout rootView, @NonNull TextView allTimeTv,
      @NonNull TextView choosePhoneMusicTv, @NonNull TextView confirmTv,
      @NonNull CheckBox playCheckBox, @NonNull View playLine, @NonNull TextView playNameTv,
      @NonNull TextView playTime, @NonNull LinearLayout playingLL, @NonNull RecyclerView recyclerView,
      @NonNull SeekBar seekBar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull MyTextView toolbarTitleTv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allTimeTv = allTimeTv;
    this.choosePhoneMusicTv = choosePhoneMusicTv;
    this.confirmTv = confirmTv;
    this.playCheckBox = playCheckBox;
    this.playLine = playLine;
    this.playNameTv = playNameTv;
    this.playTime = playTime;
    this.playingLL = playingLL;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root rather than a plain View, narrowing the type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityChooseDubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only shapes layout params. The attaching is done
    // manually below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_dub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks follow alphabetical id order, allTimeTv first and viewPager last; with several
    // views missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.allTimeTv;
      TextView allTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (allTimeTv == null) {
        break missingId;
      }

      id = R.id.choosePhoneMusicTv;
      TextView choosePhoneMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoneMusicTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.playCheckBox;
      CheckBox playCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playCheckBox == null) {
        break missingId;
      }

      id = R.id.playLine;
      // No type is asserted here beyond View, so this lookup fails only if the id is absent, never
      // on a type mismatch.
      View playLine = ViewBindings.findChildViewById(rootView, id);
      if (playLine == null) {
        break missingId;
      }

      id = R.id.playNameTv;
      TextView playNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playNameTv == null) {
        break missingId;
      }

      id = R.id.playTime;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.playingLL;
      LinearLayout playingLL = ViewBindings.findChildViewById(rootView, id);
      if (playingLL == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      // findChildViewById returns a generic type. A view under this id that is not a MyTextView
      // would fail with ClassCastException at this assignment, not through the missing-id path.
      MyTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the inflated root is a
      // LinearLayout.
      return new ActivityChooseDubBinding((LinearLayout) rootView, allTimeTv, choosePhoneMusicTv,
          confirmTv, playCheckBox, playLine, playNameTv, playTime, playingLL, recyclerView, seekBar,
          tabLayout, toolbar, toolbarTitleTv, viewPager);
    }
    // Builds the error text from the last id assigned, so a missing seekBar yields a message
    // ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
