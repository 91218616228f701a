/*
 * Gives typed access to the views of the activity_invite_income layout: an EditText, several
 * TextViews and an included toolbar, all under a LinearLayout root. inflate builds the tree and
 * delegates to bind, which finds each view by ID in a fixed sequence and then calls the private
 * constructor. Any missing view ends binding with a NullPointerException that names its ID. After
 * that the fields are final and never null.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityInviteIncomeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allApplyTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Typed as EditText, so callers can read and change its text directly without casting.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView enableIncomeTv;

  @NonNull
  public final TextView errorTv;

  /**
   * The toolbar is held as a nested binding made by LayoutToolbarBinding.bind, not as a raw view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView wechatTv;

  /**
   * Private, so the only way to build an instance is through bind, after every lookup has
   * succeeded.
   */
  private ActivityInviteIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView allApplyTv,
      @NonNull TextView confirmTv, @NonNull EditText editText, @NonNull TextView enableIncomeTv,
      @NonNull TextView errorTv, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.allApplyTv = allApplyTv;
    this.confirmTv = confirmTv;
    this.editText = editText;
    this.enableIncomeTv = enableIncomeTv;
    this.errorTv = errorTv;
    this.toolbarLayout = toolbarLayout;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and its root-tag
    // layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that when asked, and it requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.activity_invite_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteIncomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Setting id before each lookup is what lets the error path report the right view, because
    // break leaves id at the value that failed.
    missingId: {
      id = R.id.allApplyTv;
      TextView allApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (allApplyTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.enableIncomeTv;
      TextView enableIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (enableIncomeTv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The toolbar is checked and bound before wechatTv is looked up, so if both are broken, the
      // toolbar's error is the one seen.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // May throw on its own if the toolbar's internal views are absent.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.wechatTv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      return new ActivityInviteIncomeBinding((LinearLayout) rootView, allApplyTv, confirmTv,
          editText, enableIncomeTv, errorTv, binding_toolbarLayout, wechatTv);
    }
    // Only a break reaches here; getResourceName converts the integer ID into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
