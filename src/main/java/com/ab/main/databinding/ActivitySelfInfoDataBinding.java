/*
 * Gives typed access to the views of the activity_self_info_data layout under a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind resolves the five required children by id
 * in a fixed order, binds the included toolbar as its own LayoutToolbarBinding, and builds the
 * instance only when all of them are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

public final class ActivitySelfInfoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteInfoTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final MyTextView longinTypeTv;

  @NonNull
  public final MyTextView nameTv;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivitySelfInfoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteInfoTv, @NonNull ImageView iconIv,
      @NonNull MyTextView longinTypeTv, @NonNull MyTextView nameTv,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.deleteInfoTv = deleteInfoTv;
    this.iconIv = iconIv;
    this.longinTypeTv = longinTypeTv;
    this.nameTv = nameTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfInfoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater; passing
    // attachToParent as true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_self_info_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfInfoDataBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.deleteInfoTv;
      TextView deleteInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfoTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.longinTypeTv;
      // The assignment checks the view's class, so a layout that uses a plain TextView for this id
      // fails here with a ClassCastException.
      MyTextView longinTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (longinTypeTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MyTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built before the constructor, so the outer object exists only once
      // every required view has been resolved.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivitySelfInfoDataBinding((LinearLayout) rootView, deleteInfoTv, iconIv,
          longinTypeTv, nameTv, binding_toolbarLayout);
    }
    // id is the first lookup that failed; for example, it is iconIv when deleteInfoTv exists but
    // iconIv does not. getResourceName turns that id into the resource's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
