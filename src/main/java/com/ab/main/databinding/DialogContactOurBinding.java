/*
 * Binds the dialog_contact_our layout, whose root is a FrameLayout, to its close image and copy
 * text view. inflate builds the tree and passes its root to bind. bind finds both children by id
 * and returns the binding, or throws naming the first child it could not find. getRoot returns a
 * FrameLayout, matching the cast done in bind.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class DialogContactOurBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView copyWechatTV;

  /**
   * The constructor is private, so the only way in is bind, which guarantees both views are
   * non-null.
   */
  private DialogContactOurBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIV,
      @NonNull TextView copyWechatTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.copyWechatTV = copyWechatTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactOurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactOurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. When attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_contact_our, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactOurBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // closeIV is checked first; if both ids are missing, the message names closeIV.
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.copyWechatTV;
      TextView copyWechatTV = ViewBindings.findChildViewById(rootView, id);
      if (copyWechatTV == null) {
        break missingId;
      }

      // This cast needs a FrameLayout root. Any other root class throws ClassCastException even
      // though both children were found.
      return new DialogContactOurBinding((FrameLayout) rootView, closeIV, copyWechatTV);
    }
    // Converts the failed id to its resource entry name so the exception text identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
