/*
 * Gives typed access to the dialog_bottom_common_tip layout: a LinearLayout root containing a
 * LinearLayout contentLL and a MyTextView title. inflate forwards to bind, which finds contentLL
 * before titleTv and throws naming the first one absent.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

public final class DialogBottomCommonTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id, distinct from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final MyTextView titleTv;

  private DialogBottomCommonTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLL, @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's root is returned; addView attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommonTipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentLL;
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; another type throws ClassCastException rather than
      // the missing-view exception.
      return new DialogBottomCommonTipBinding((LinearLayout) rootView, contentLL, titleTv);
    }
    // Example: if contentLL is absent, titleTv is never checked and the message ends in
    // id/contentLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
