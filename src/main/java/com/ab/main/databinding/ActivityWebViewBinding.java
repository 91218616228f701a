/*
 * Gives typed access to the activity_web_view layout under a RelativeLayout root. bind resolves
 * two text views, a FrameLayout, a RelativeLayout titleInclude, a WebView and the included
 * toolbar, wrapped in LayoutToolbarBinding, and inflate forwards to bind. The root is stored
 * twice, privately as rootView_ for getRoot and publicly as rootView; both refer to the same
 * object.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final FrameLayout fullFl;

  @NonNull
  public final TextView nextTv;

  /**
   * Set from the cast root, not from an id lookup, so it can never be the cause of the
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleInclude;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final WebView urlLoadWebView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView_, @NonNull TextView copyTv,
      @NonNull FrameLayout fullFl, @NonNull TextView nextTv, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleInclude, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull WebView urlLoadWebView) {
    this.rootView_ = rootView_;
    this.copyTv = copyTv;
    this.fullFl = fullFl;
    this.nextTv = nextTv;
    this.rootView = rootView;
    this.titleInclude = titleInclude;
    this.toolbarLayout = toolbarLayout;
    this.urlLoadWebView = urlLoadWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root; addView attaches afterwards when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.fullFl;
      FrameLayout fullFl = ViewBindings.findChildViewById(rootView, id);
      if (fullFl == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      // The root cast sits between lookups without updating id. A root that is not a
      // RelativeLayout throws ClassCastException here, and only once copyTv, fullFl and nextTv
      // were all found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.titleInclude;
      RelativeLayout titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to LayoutToolbarBinding.bind, so toolbar
      // children are reached through toolbarLayout, not through fields here.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.urlLoadWebView;
      // Must be a WebView or subclass; an element of another class with this id fails the
      // assignment with ClassCastException.
      WebView urlLoadWebView = ViewBindings.findChildViewById(rootView, id);
      if (urlLoadWebView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, copyTv, fullFl, nextTv, rootView_,
          titleInclude, binding_toolbarLayout, urlLoadWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
