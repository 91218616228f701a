/*
 * Binds the activity_html_content_export layout, which holds a WebView, a result RecyclerView, the
 * findAudio, findPic and findVideo groups (each a container, an icon and a label), help and hint
 * texts, a tip container and a toolbar. Both inflate methods end in bind, which runs sixteen
 * lookups in declaration order and wraps the toolbar in a LayoutToolbarBinding. The object is
 * built only when every lookup returns a view. Otherwise bind throws a NullPointerException naming
 * the first absent id, and no partial object is returned. The root must be a LinearLayout.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityHtmlContentExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView findAudioIv;

  @NonNull
  public final RelativeLayout findAudioRl;

  @NonNull
  public final TextView findAudioTv;

  @NonNull
  public final ImageView findPicIv;

  @NonNull
  public final RelativeLayout findPicRl;

  @NonNull
  public final TextView findPicTv;

  @NonNull
  public final ImageView findVideoIv;

  @NonNull
  public final RelativeLayout findVideoRl;

  @NonNull
  public final TextView findVideoTv;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final TextView hintContentTv;

  @NonNull
  public final RecyclerView resultRecycleView;

  @NonNull
  public final LinearLayout tipLL;

  /**
   * This nested binding is not a View, so passing the toolbar where a view is expected requires
   * calling its getRoot.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final WebView urlLoadWebView;

  /**
   * Argument order must match the call in bind. Five parameters are TextViews, four are
   * RelativeLayouts and three are ImageViews, so swapping two of the same type would still compile
   * but bind the wrong views.
   */
  private ActivityHtmlContentExportBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull ImageView findAudioIv,
      @NonNull RelativeLayout findAudioRl, @NonNull TextView findAudioTv,
      @NonNull ImageView findPicIv, @NonNull RelativeLayout findPicRl,
      @NonNull TextView findPicTv, @NonNull ImageView findVideoIv,
      @NonNull RelativeLayout findVideoRl, @NonNull TextView findVideoTv,
      @NonNull TextView helpTv, @NonNull TextView hintContentTv,
      @NonNull RecyclerView resultRecycleView, @NonNull LinearLayout tipLL,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull WebView urlLoadWebView) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.findAudioIv = findAudioIv;
    this.findAudioRl = findAudioRl;
    this.findAudioTv = findAudioTv;
    this.findPicIv = findPicIv;
    this.findPicRl = findPicRl;
    this.findPicTv = findPicTv;
    this.findVideoIv = findVideoIv;
    this.findVideoRl = findVideoRl;
    this.findVideoTv = findVideoTv;
    this.helpTv = helpTv;
    this.hintContentTv = hintContentTv;
    this.resultRecycleView = resultRecycleView;
    this.tipLL = tipLL;
    this.toolbarLayout = toolbarLayout;
    this.urlLoadWebView = urlLoadWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlContentExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlContentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout's own root, which bind
    // must receive. Attaching happens afterwards through addView, only when requested.
    View root = inflater.inflate(R.layout.activity_html_content_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlContentExportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that failed.
    // For example, with findPicTv absent, the break comes after seven assignments and the message
    // names findPicTv.
    missingId: {
      id = R.id.contentRl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.findAudioIv;
      ImageView findAudioIv = ViewBindings.findChildViewById(rootView, id);
      if (findAudioIv == null) {
        break missingId;
      }

      id = R.id.findAudioRl;
      RelativeLayout findAudioRl = ViewBindings.findChildViewById(rootView, id);
      if (findAudioRl == null) {
        break missingId;
      }

      id = R.id.findAudioTv;
      TextView findAudioTv = ViewBindings.findChildViewById(rootView, id);
      if (findAudioTv == null) {
        break missingId;
      }

      id = R.id.findPicIv;
      ImageView findPicIv = ViewBindings.findChildViewById(rootView, id);
      if (findPicIv == null) {
        break missingId;
      }

      id = R.id.findPicRl;
      RelativeLayout findPicRl = ViewBindings.findChildViewById(rootView, id);
      if (findPicRl == null) {
        break missingId;
      }

      id = R.id.findPicTv;
      TextView findPicTv = ViewBindings.findChildViewById(rootView, id);
      if (findPicTv == null) {
        break missingId;
      }

      id = R.id.findVideoIv;
      ImageView findVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (findVideoIv == null) {
        break missingId;
      }

      id = R.id.findVideoRl;
      RelativeLayout findVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (findVideoRl == null) {
        break missingId;
      }

      id = R.id.findVideoTv;
      TextView findVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (findVideoTv == null) {
        break missingId;
      }

      id = R.id.helpTv;
      TextView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.hintContentTv;
      TextView hintContentTv = ViewBindings.findChildViewById(rootView, id);
      if (hintContentTv == null) {
        break missingId;
      }

      id = R.id.resultRecycleView;
      RecyclerView resultRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecycleView == null) {
        break missingId;
      }

      id = R.id.tipLL;
      LinearLayout tipLL = ViewBindings.findChildViewById(rootView, id);
      if (tipLL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The toolbar is found as a plain View and wrapped by LayoutToolbarBinding.bind before the
      // WebView lookup, so the nested binding is already created if the WebView lookup then fails.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // This is the last lookup, so a missing urlLoadWebView is reported only when all fifteen
      // earlier views were found.
      id = R.id.urlLoadWebView;
      WebView urlLoadWebView = ViewBindings.findChildViewById(rootView, id);
      if (urlLoadWebView == null) {
        break missingId;
      }

      // The root's type is checked only here, after all lookups. A root that is not a LinearLayout
      // passes every lookup and then throws ClassCastException.
      return new ActivityHtmlContentExportBinding((LinearLayout) rootView, contentRl, findAudioIv,
          findAudioRl, findAudioTv, findPicIv, findPicRl, findPicTv, findVideoIv, findVideoRl,
          findVideoTv, helpTv, hintContentTv, resultRecycleView, tipLL, binding_toolbarLayout,
          urlLoadWebView);
    }
    // The message uses the resource name of the failed id, so the absent view can be located in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
