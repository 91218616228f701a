/*
 * Gives typed access to every view of the app permission manage layout, so callers need no
 * repeated id lookups. Either inflate method builds the view tree and passes its root to bind.
 * bind finds each required child by id, wraps the included toolbar in its own binding and hands
 * everything to the private constructor, which stores the views in final fields. A missing id ends
 * in an exception that names it, so a created instance has all fields set, and the root must be a
 * LinearLayout because bind casts it.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

/**
 * Instances come only from bind, called directly or through inflate, and each field is assigned
 * once in the constructor.
 */
public final class ActivityAppPermissionManageBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allFileTipTV;

  @NonNull
  public final LinearLayout autoStartLL;

  @NonNull
  public final LinearLayout fileLL;

  @NonNull
  public final TextView fileTipTV;

  @NonNull
  public final LinearLayout floatLL;

  @NonNull
  public final TextView floatTipTV;

  @NonNull
  public final LinearLayout helpLL;

  @NonNull
  public final TextView helpTipTV;

  @NonNull
  public final LinearLayout manageAllFileLL;

  @NonNull
  public final LinearLayout notificationLL;

  @NonNull
  public final TextView notificationTipTV;

  @NonNull
  public final LinearLayout photoLL;

  @NonNull
  public final TextView photoTipTV;

  @NonNull
  public final LinearLayout recordLL;

  @NonNull
  public final TextView recordTipTV;

  /**
   * Holds the nested binding for the included toolbar, not the raw view found under that id.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind, and several share a
   * type, so swapping two TextView or LinearLayout arguments would still compile but cross the
   * fields.
   */
  private ActivityAppPermissionManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allFileTipTV, @NonNull LinearLayout autoStartLL,
      @NonNull LinearLayout fileLL, @NonNull TextView fileTipTV, @NonNull LinearLayout floatLL,
      @NonNull TextView floatTipTV, @NonNull LinearLayout helpLL, @NonNull TextView helpTipTV,
      @NonNull LinearLayout manageAllFileLL, @NonNull LinearLayout notificationLL,
      @NonNull TextView notificationTipTV, @NonNull LinearLayout photoLL,
      @NonNull TextView photoTipTV, @NonNull LinearLayout recordLL,
      @NonNull TextView recordTipTV, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.allFileTipTV = allFileTipTV;
    this.autoStartLL = autoStartLL;
    this.fileLL = fileLL;
    this.fileTipTV = fileTipTV;
    this.floatLL = floatLL;
    this.floatTipTV = floatTipTV;
    this.helpLL = helpLL;
    this.helpTipTV = helpTipTV;
    this.manageAllFileLL = manageAllFileLL;
    this.notificationLL = notificationLL;
    this.notificationTipTV = notificationTipTV;
    this.photoLL = photoLL;
    this.photoTipTV = photoTipTV;
    this.recordLL = recordLL;
    this.recordTipTV = recordTipTV;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the top LinearLayout of the bound layout, which is the view to pass to setContentView
   * or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attachment, so the returned tree is
   * detached.
   */
  @NonNull
  public static ActivityAppPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static ActivityAppPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, and bind depends on that. Attaching then happens as a separate addView step.
    View root = inflater.inflate(R.layout.activity_app_permission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout lacking a required id fails here
    // after inflation, and after attachment if attachment was requested.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. It throws NullPointerException when a required id has no
   * view, and ClassCastException if rootView is not a LinearLayout or a found view's class differs
   * from its field type.
   */
  @NonNull
  public static ActivityAppPermissionManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups go in alphabetical id order. When several views are missing, the message names the
      // first one in that order, so with helpLL and recordLL both absent it reports helpLL.
      id = R.id.allFileTipTV;
      TextView allFileTipTV = ViewBindings.findChildViewById(rootView, id);
      if (allFileTipTV == null) {
        break missingId;
      }

      id = R.id.autoStartLL;
      LinearLayout autoStartLL = ViewBindings.findChildViewById(rootView, id);
      if (autoStartLL == null) {
        break missingId;
      }

      id = R.id.fileLL;
      LinearLayout fileLL = ViewBindings.findChildViewById(rootView, id);
      if (fileLL == null) {
        break missingId;
      }

      id = R.id.fileTipTV;
      TextView fileTipTV = ViewBindings.findChildViewById(rootView, id);
      if (fileTipTV == null) {
        break missingId;
      }

      id = R.id.floatLL;
      LinearLayout floatLL = ViewBindings.findChildViewById(rootView, id);
      if (floatLL == null) {
        break missingId;
      }

      id = R.id.floatTipTV;
      TextView floatTipTV = ViewBindings.findChildViewById(rootView, id);
      if (floatTipTV == null) {
        break missingId;
      }

      id = R.id.helpLL;
      LinearLayout helpLL = ViewBindings.findChildViewById(rootView, id);
      if (helpLL == null) {
        break missingId;
      }

      id = R.id.helpTipTV;
      TextView helpTipTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTipTV == null) {
        break missingId;
      }

      id = R.id.manageAllFileLL;
      LinearLayout manageAllFileLL = ViewBindings.findChildViewById(rootView, id);
      if (manageAllFileLL == null) {
        break missingId;
      }

      id = R.id.notificationLL;
      LinearLayout notificationLL = ViewBindings.findChildViewById(rootView, id);
      if (notificationLL == null) {
        break missingId;
      }

      id = R.id.notificationTipTV;
      TextView notificationTipTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationTipTV == null) {
        break missingId;
      }

      id = R.id.photoLL;
      LinearLayout photoLL = ViewBindings.findChildViewById(rootView, id);
      if (photoLL == null) {
        break missingId;
      }

      id = R.id.photoTipTV;
      TextView photoTipTV = ViewBindings.findChildViewById(rootView, id);
      if (photoTipTV == null) {
        break missingId;
      }

      id = R.id.recordLL;
      LinearLayout recordLL = ViewBindings.findChildViewById(rootView, id);
      if (recordLL == null) {
        break missingId;
      }

      id = R.id.recordTipTV;
      TextView recordTipTV = ViewBindings.findChildViewById(rootView, id);
      if (recordTipTV == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The view found under the toolbar id goes to the toolbar's own bind, so the views inside
      // the toolbar are resolved before this binding is built.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityAppPermissionManageBinding((LinearLayout) rootView, allFileTipTV,
          autoStartLL, fileLL, fileTipTV, floatLL, floatTipTV, helpLL, helpTipTV, manageAllFileLL,
          notificationLL, notificationTipTV, photoLL, photoTipTV, recordLL, recordTipTV,
          binding_toolbarLayout);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // returns it in package:type/entry form, ending in id/fileLL when fileLL was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
