/*
 * Holds typed references to every view of the activity_invite_friend layout, so callers reach them
 * through fields instead of repeated ID lookups. An instance comes from inflate, which builds the
 * view tree and passes its root to bind, or from bind alone on a tree that is already inflated.
 * bind resolves each required child by ID, wraps the included toolbar in its own
 * LayoutToolbarBinding, and only then calls the private constructor. The references never change
 * afterwards, and getRoot hands back the top LinearLayout.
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
import com.ab.main.base.view.MyTextView;

public final class ActivityInviteFriendBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the supplied root to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final MyTextView enableAccountTv;

  @NonNull
  public final LinearLayout incomeLL;

  @NonNull
  public final MyTextView inviteCodeTv;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final MyTextView rateTv;

  /**
   * A nested binding for the included toolbar rather than a plain view, so the toolbar's children
   * are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding titleBarLayout;

  /**
   * Private, so bind is the only way in, which means every field is non-null once an instance
   * exists.
   */
  private ActivityInviteFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView copyTv,
      @NonNull MyTextView enableAccountTv, @NonNull LinearLayout incomeLL,
      @NonNull MyTextView inviteCodeTv, @NonNull TextView inviteTv, @NonNull MyTextView rateTv,
      @NonNull LayoutToolbarBinding titleBarLayout) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.enableAccountTv = enableAccountTv;
    this.incomeLL = incomeLL;
    this.inviteCodeTv = inviteCodeTv;
    this.inviteTv = inviteTv;
    this.rateTv = rateTv;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the root tag are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attaching is left to
    // the explicit addView below; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Each step stores the ID before its lookup, so after a break id still names the view that was
    // not found; when several are absent, the first in this order is the one reported.
    missingId: {
      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.enableAccountTv;
      MyTextView enableAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (enableAccountTv == null) {
        break missingId;
      }

      id = R.id.incomeLL;
      LinearLayout incomeLL = ViewBindings.findChildViewById(rootView, id);
      if (incomeLL == null) {
        break missingId;
      }

      id = R.id.inviteCodeTv;
      MyTextView inviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTv == null) {
        break missingId;
      }

      id = R.id.inviteTv;
      TextView inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.rateTv;
      MyTextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // LayoutToolbarBinding.bind checks the toolbar's own children and can throw for one of them,
      // even though the include itself was found.
      LayoutToolbarBinding binding_titleBarLayout = LayoutToolbarBinding.bind(titleBarLayout);

      return new ActivityInviteFriendBinding((LinearLayout) rootView, copyTv, enableAccountTv,
          incomeLL, inviteCodeTv, inviteTv, rateTv, binding_titleBarLayout);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
