/*
 * Gives typed access to a dialog layout whose root is a RelativeLayout and which holds cancelTv
 * and confirmTv. inflate builds the tree from R.layout.dialog_user_delete and passes it to bind,
 * which finds both text views before constructing the binding, so neither field is ever null.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class DialogUserDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  private DialogUserDeleteBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; when attachToParent is true, addView attaches it
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDeleteBinding bind(@NonNull View rootView) {
    int id;
    // If cancelTv is missing, the break happens before confirmTv is looked up, so only cancelTv is
    // named in the exception.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogUserDeleteBinding((RelativeLayout) rootView, cancelTv, confirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
