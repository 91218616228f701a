/*
 * Binds the activity_login_input layout, which has two AppCompatEditText inputs, two CheckBoxes,
 * agreement labels and an included toolbar under a LinearLayout root, to typed fields. inflate
 * creates the tree and hands it to bind. bind checks ten children in order, wraps the toolbar in
 * LayoutToolbarBinding partway through, and builds the instance only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityLoginInputBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top element is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTipTv;

  @NonNull
  public final TextView agreement1Tv;

  @NonNull
  public final TextView agreement2Tv;

  @NonNull
  public final LinearLayout agreementLL;

  /**
   * This and showPwdCb are separate CheckBoxes with different IDs; bind requires both.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView confirmTv;

  /**
   * Typed as AppCompatEditText, so a plain EditText under this ID fails the typed assignment in
   * bind.
   */
  @NonNull
  public final AppCompatEditText pwdEt;

  @NonNull
  public final CheckBox showPwdCb;

  /**
   * The included toolbar, held as its own binding object and not as a raw view.
   */
  @NonNull
  public final LayoutToolbarBinding titleBarLayout;

  @NonNull
  public final AppCompatEditText userIdEt;

  /**
   * Private; bind calls it only after all ten lookups and the toolbar bind have succeeded, so
   * every field is non-null.
   */
  private ActivityLoginInputBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTipTv,
      @NonNull TextView agreement1Tv, @NonNull TextView agreement2Tv,
      @NonNull LinearLayout agreementLL, @NonNull CheckBox checkbox, @NonNull TextView confirmTv,
      @NonNull AppCompatEditText pwdEt, @NonNull CheckBox showPwdCb,
      @NonNull LayoutToolbarBinding titleBarLayout, @NonNull AppCompatEditText userIdEt) {
    this.rootView = rootView;
    this.agreeTipTv = agreeTipTv;
    this.agreement1Tv = agreement1Tv;
    this.agreement2Tv = agreement2Tv;
    this.agreementLL = agreementLL;
    this.checkbox = checkbox;
    this.confirmTv = confirmTv;
    this.pwdEt = pwdEt;
    this.showPwdCb = showPwdCb;
    this.titleBarLayout = titleBarLayout;
    this.userIdEt = userIdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only sizes the root's layout params, and attaching is done separately
    // below; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_login_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // id is written before each lookup, so after a break it still identifies the view that could
    // not be found, and this order decides which one is reported first.
    missingId: {
      id = R.id.agreeTipTv;
      TextView agreeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTipTv == null) {
        break missingId;
      }

      id = R.id.agreement1Tv;
      TextView agreement1Tv = ViewBindings.findChildViewById(rootView, id);
      if (agreement1Tv == null) {
        break missingId;
      }

      id = R.id.agreement2Tv;
      TextView agreement2Tv = ViewBindings.findChildViewById(rootView, id);
      if (agreement2Tv == null) {
        break missingId;
      }

      id = R.id.agreementLL;
      LinearLayout agreementLL = ViewBindings.findChildViewById(rootView, id);
      if (agreementLL == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.pwdEt;
      AppCompatEditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.showPwdCb;
      CheckBox showPwdCb = ViewBindings.findChildViewById(rootView, id);
      if (showPwdCb == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before userIdEt is checked, so an error inside the toolbar is raised
      // first, even if userIdEt is also missing.
      LayoutToolbarBinding binding_titleBarLayout = LayoutToolbarBinding.bind(titleBarLayout);

      id = R.id.userIdEt;
      AppCompatEditText userIdEt = ViewBindings.findChildViewById(rootView, id);
      if (userIdEt == null) {
        break missingId;
      }

      return new ActivityLoginInputBinding((LinearLayout) rootView, agreeTipTv, agreement1Tv,
          agreement2Tv, agreementLL, checkbox, confirmTv, pwdEt, showPwdCb, binding_titleBarLayout,
          userIdEt);
    }
    // Only a break reaches here; getResourceName gives the package:type/entry name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
