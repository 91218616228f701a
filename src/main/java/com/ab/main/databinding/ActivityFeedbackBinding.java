/*
 * Binds the activity_feedback layout to final fields: a CardView, four LinearLayouts and an
 * included toolbar. inflate creates the tree and passes it to bind, which resolves the six views
 * by ID in a fixed order and wraps the toolbar in its own binding. bind either returns a complete
 * instance or throws, naming the first view it could not find.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CardView, so the view with this ID must be a CardView or a subclass. Otherwise the
   * assignment from the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView buyCv;

  @NonNull
  public final LinearLayout dashboardLL;

  @NonNull
  public final LinearLayout helpLL;

  @NonNull
  public final LinearLayout serverInlineLL;

  @NonNull
  public final LinearLayout serverWechatLL;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Several parameters are LinearLayouts, so the order here must match the argument order in bind.
   * A mismatch would still compile but silently point fields at the wrong views.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull CardView buyCv,
      @NonNull LinearLayout dashboardLL, @NonNull LinearLayout helpLL,
      @NonNull LinearLayout serverInlineLL, @NonNull LinearLayout serverWechatLL,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buyCv = buyCv;
    this.dashboardLL = dashboardLL;
    this.helpLL = helpLL;
    this.serverInlineLL = serverInlineLL;
    this.serverWechatLL = serverWechatLL;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the layout's root is what comes back here; passing true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // Six lookups run in order: buyCv, dashboardLL, helpLL, serverInlineLL, serverWechatLL,
    // toolbarLayout. The first one that is null decides which ID the error reports.
    missingId: {
      id = R.id.buyCv;
      CardView buyCv = ViewBindings.findChildViewById(rootView, id);
      if (buyCv == null) {
        break missingId;
      }

      id = R.id.dashboardLL;
      LinearLayout dashboardLL = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLL == null) {
        break missingId;
      }

      id = R.id.helpLL;
      LinearLayout helpLL = ViewBindings.findChildViewById(rootView, id);
      if (helpLL == null) {
        break missingId;
      }

      id = R.id.serverInlineLL;
      LinearLayout serverInlineLL = ViewBindings.findChildViewById(rootView, id);
      if (serverInlineLL == null) {
        break missingId;
      }

      id = R.id.serverWechatLL;
      LinearLayout serverWechatLL = ViewBindings.findChildViewById(rootView, id);
      if (serverWechatLL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // All six lookups have succeeded here. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityFeedbackBinding((LinearLayout) rootView, buyCv, dashboardLL, helpLL,
          serverInlineLL, serverWechatLL, binding_toolbarLayout);
    }
    // Reached only through a break, so id is the ID of a view that could not be found.
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
