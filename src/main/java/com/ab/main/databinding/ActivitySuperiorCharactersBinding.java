/*
 * Gives typed access to the views of the activity_superior_characters layout: text views, a
 * LinearLayout container, an EditText, two RadioButtons and an included toolbar, all under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind resolves each child by
 * id in alphabetical order, wraps the toolbar in a nested LayoutToolbarBinding, and constructs the
 * object only after the final lookup succeeds. The first missing id stops binding with a
 * NullPointerException naming that resource.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivitySuperiorCharactersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeBottomTv;

  @NonNull
  public final TextView changeTopTv;

  @NonNull
  public final LinearLayout chooseRootLL;

  @NonNull
  public final TextView copyWechatIdTv;

  @NonNull
  public final TextView howUseTv;

  @NonNull
  public final EditText inputMobileEt;

  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final RadioButton yesRadio;

  private ActivitySuperiorCharactersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeBottomTv, @NonNull TextView changeTopTv,
      @NonNull LinearLayout chooseRootLL, @NonNull TextView copyWechatIdTv,
      @NonNull TextView howUseTv, @NonNull EditText inputMobileEt, @NonNull RadioButton noRadio,
      @NonNull TextView resultTv, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull RadioButton yesRadio) {
    this.rootView = rootView;
    this.changeBottomTv = changeBottomTv;
    this.changeTopTv = changeTopTv;
    this.chooseRootLL = chooseRootLL;
    this.copyWechatIdTv = copyWechatIdTv;
    this.howUseTv = howUseTv;
    this.inputMobileEt = inputMobileEt;
    this.noRadio = noRadio;
    this.resultTv = resultTv;
    this.toolbarLayout = toolbarLayout;
    this.yesRadio = yesRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperiorCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperiorCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_superior_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperiorCharactersBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.changeBottomTv;
      TextView changeBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (changeBottomTv == null) {
        break missingId;
      }

      id = R.id.changeTopTv;
      TextView changeTopTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTopTv == null) {
        break missingId;
      }

      id = R.id.chooseRootLL;
      LinearLayout chooseRootLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseRootLL == null) {
        break missingId;
      }

      id = R.id.copyWechatIdTv;
      TextView copyWechatIdTv = ViewBindings.findChildViewById(rootView, id);
      if (copyWechatIdTv == null) {
        break missingId;
      }

      id = R.id.howUseTv;
      TextView howUseTv = ViewBindings.findChildViewById(rootView, id);
      if (howUseTv == null) {
        break missingId;
      }

      id = R.id.inputMobileEt;
      // Assigning to an EditText checks the view's class, so a layout with a plain TextView under
      // this id fails here with a ClassCastException.
      EditText inputMobileEt = ViewBindings.findChildViewById(rootView, id);
      if (inputMobileEt == null) {
        break missingId;
      }

      id = R.id.noRadio;
      RadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before yesRadio is looked up, so a missing yesRadio discards this
      // nested binding and throws.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.yesRadio;
      // This is the last lookup; only after it succeeds is the instance built, which keeps every
      // public field non-null.
      RadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      return new ActivitySuperiorCharactersBinding((LinearLayout) rootView, changeBottomTv,
          changeTopTv, chooseRootLL, copyWechatIdTv, howUseTv, inputMobileEt, noRadio, resultTv,
          binding_toolbarLayout, yesRadio);
    }
    // id is the first view not found. For example, if changeTopTv and resultTv are both missing,
    // changeTopTv is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
