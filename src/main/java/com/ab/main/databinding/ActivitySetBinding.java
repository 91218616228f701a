/*
 * Gives typed access to the views of the activity_set layout. The LinearLayout root holds twelve
 * LinearLayout rows, one CheckBox, one TextView and an included toolbar. inflate produces the view
 * tree and passes it to bind. bind looks up the children one at a time in alphabetical field
 * order, turns the toolbar into a nested LayoutToolbarBinding, and calls the private constructor
 * only after the last lookup, so every public field is non-null. The first id that cannot be found
 * stops binding with a NullPointerException that carries that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLL;

  @NonNull
  public final LinearLayout agreementLL;

  @NonNull
  public final LinearLayout agreementUserLL;

  @NonNull
  public final LinearLayout deleteLL;

  @NonNull
  public final LinearLayout exportDataManageLL;

  @NonNull
  public final LinearLayout feedbackLL;

  @NonNull
  public final LinearLayout messageManageLL;

  @NonNull
  public final CheckBox oldFunctionCB;

  @NonNull
  public final LinearLayout oldSearchSetLL;

  @NonNull
  public final LinearLayout permissionManageLL;

  @NonNull
  public final LinearLayout recommendLL;

  @NonNull
  public final LinearLayout revocationAgreementUserLL;

  @NonNull
  public final LinearLayout selfInfoDataLL;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView versionTv;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * already checked for null.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLL,
      @NonNull LinearLayout agreementLL, @NonNull LinearLayout agreementUserLL,
      @NonNull LinearLayout deleteLL, @NonNull LinearLayout exportDataManageLL,
      @NonNull LinearLayout feedbackLL, @NonNull LinearLayout messageManageLL,
      @NonNull CheckBox oldFunctionCB, @NonNull LinearLayout oldSearchSetLL,
      @NonNull LinearLayout permissionManageLL, @NonNull LinearLayout recommendLL,
      @NonNull LinearLayout revocationAgreementUserLL, @NonNull LinearLayout selfInfoDataLL,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.aboutLL = aboutLL;
    this.agreementLL = agreementLL;
    this.agreementUserLL = agreementUserLL;
    this.deleteLL = deleteLL;
    this.exportDataManageLL = exportDataManageLL;
    this.feedbackLL = feedbackLL;
    this.messageManageLL = messageManageLL;
    this.oldFunctionCB = oldFunctionCB;
    this.oldSearchSetLL = oldSearchSetLL;
    this.permissionManageLL = permissionManageLL;
    this.recommendLL = recommendLL;
    this.revocationAgreementUserLL = revocationAgreementUserLL;
    this.selfInfoDataLL = selfInfoDataLL;
    this.toolbarLayout = toolbarLayout;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach happens below, so a caller that
    // passes true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.aboutLL;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing, which is what the null checks rely on.
      LinearLayout aboutLL = ViewBindings.findChildViewById(rootView, id);
      if (aboutLL == null) {
        break missingId;
      }

      id = R.id.agreementLL;
      LinearLayout agreementLL = ViewBindings.findChildViewById(rootView, id);
      if (agreementLL == null) {
        break missingId;
      }

      id = R.id.agreementUserLL;
      LinearLayout agreementUserLL = ViewBindings.findChildViewById(rootView, id);
      if (agreementUserLL == null) {
        break missingId;
      }

      id = R.id.deleteLL;
      LinearLayout deleteLL = ViewBindings.findChildViewById(rootView, id);
      if (deleteLL == null) {
        break missingId;
      }

      id = R.id.exportDataManageLL;
      LinearLayout exportDataManageLL = ViewBindings.findChildViewById(rootView, id);
      if (exportDataManageLL == null) {
        break missingId;
      }

      id = R.id.feedbackLL;
      LinearLayout feedbackLL = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLL == null) {
        break missingId;
      }

      id = R.id.messageManageLL;
      LinearLayout messageManageLL = ViewBindings.findChildViewById(rootView, id);
      if (messageManageLL == null) {
        break missingId;
      }

      id = R.id.oldFunctionCB;
      // The class is checked on assignment, so if this id belongs to a view that is not a
      // CheckBox, binding fails with a ClassCastException instead of a null.
      CheckBox oldFunctionCB = ViewBindings.findChildViewById(rootView, id);
      if (oldFunctionCB == null) {
        break missingId;
      }

      id = R.id.oldSearchSetLL;
      LinearLayout oldSearchSetLL = ViewBindings.findChildViewById(rootView, id);
      if (oldSearchSetLL == null) {
        break missingId;
      }

      id = R.id.permissionManageLL;
      LinearLayout permissionManageLL = ViewBindings.findChildViewById(rootView, id);
      if (permissionManageLL == null) {
        break missingId;
      }

      id = R.id.recommendLL;
      LinearLayout recommendLL = ViewBindings.findChildViewById(rootView, id);
      if (recommendLL == null) {
        break missingId;
      }

      id = R.id.revocationAgreementUserLL;
      LinearLayout revocationAgreementUserLL = ViewBindings.findChildViewById(rootView, id);
      if (revocationAgreementUserLL == null) {
        break missingId;
      }

      id = R.id.selfInfoDataLL;
      LinearLayout selfInfoDataLL = ViewBindings.findChildViewById(rootView, id);
      if (selfInfoDataLL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before versionTv is looked up. If versionTv is then missing, this
      // nested binding is simply discarded when the exception is thrown.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new ActivitySetBinding((LinearLayout) rootView, aboutLL, agreementLL, agreementUserLL,
          deleteLL, exportDataManageLL, feedbackLL, messageManageLL, oldFunctionCB, oldSearchSetLL,
          permissionManageLL, recommendLL, revocationAgreementUserLL, selfInfoDataLL,
          binding_toolbarLayout, versionTv);
    }
    // id holds the first missing view in lookup order. For example, if aboutLL and versionTv are
    // both absent, only aboutLL is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
