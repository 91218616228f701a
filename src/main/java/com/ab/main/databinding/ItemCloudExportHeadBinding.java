/*
 * Binds the item_cloud_export_head layout to ten required children: two MyTextView fields, two
 * TextView fields and six LinearLayout sections. Both inflate overloads inflate the layout
 * resource and pass its root to bind, which resolves the children under that root in field order
 * and throws on the first absent one. The root LinearLayout is stored as the private root that
 * getRoot returns and again as the public rootView field.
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

public final class ItemCloudExportHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This field is declared as MyTextView, so the layout entry for this id must be of that type or
   * a subclass, or the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final MyTextView bindContentTv;

  @NonNull
  public final TextView copyBindInfoTv;

  @NonNull
  public final TextView copyWechatIdTv;

  @NonNull
  public final LinearLayout historyLL;

  @NonNull
  public final LinearLayout refreshLL;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout step3LL;

  @NonNull
  public final LinearLayout step4LL;

  @NonNull
  public final LinearLayout useHelpLL;

  @NonNull
  public final LinearLayout videoHelpLL;

  @NonNull
  public final MyTextView wechatIdTv;

  /**
   * The constructor is private, so instances come only from bind, which has found every argument
   * before calling it.
   */
  private ItemCloudExportHeadBinding(@NonNull LinearLayout root,
      @NonNull MyTextView bindContentTv, @NonNull TextView copyBindInfoTv,
      @NonNull TextView copyWechatIdTv, @NonNull LinearLayout historyLL,
      @NonNull LinearLayout refreshLL, @NonNull LinearLayout rootView,
      @NonNull LinearLayout step3LL, @NonNull LinearLayout step4LL,
      @NonNull LinearLayout useHelpLL, @NonNull LinearLayout videoHelpLL,
      @NonNull MyTextView wechatIdTv) {
    this.root = root;
    this.bindContentTv = bindContentTv;
    this.copyBindInfoTv = copyBindInfoTv;
    this.copyWechatIdTv = copyWechatIdTv;
    this.historyLL = historyLL;
    this.refreshLL = refreshLL;
    this.rootView = rootView;
    this.step3LL = step3LL;
    this.step4LL = step4LL;
    this.useHelpLL = useHelpLL;
    this.videoHelpLL = videoHelpLL;
    this.wechatIdTv = wechatIdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCloudExportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudExportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by hand below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_cloud_export_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudExportHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // With ten lookups the report names the earliest gap: if step3LL and wechatIdTv are both
    // absent, the message names step3LL.
    missingId: {
      id = R.id.bindContentTv;
      MyTextView bindContentTv = ViewBindings.findChildViewById(rootView, id);
      if (bindContentTv == null) {
        break missingId;
      }

      id = R.id.copyBindInfoTv;
      TextView copyBindInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (copyBindInfoTv == null) {
        break missingId;
      }

      id = R.id.copyWechatIdTv;
      TextView copyWechatIdTv = ViewBindings.findChildViewById(rootView, id);
      if (copyWechatIdTv == null) {
        break missingId;
      }

      id = R.id.historyLL;
      LinearLayout historyLL = ViewBindings.findChildViewById(rootView, id);
      if (historyLL == null) {
        break missingId;
      }

      id = R.id.refreshLL;
      LinearLayout refreshLL = ViewBindings.findChildViewById(rootView, id);
      if (refreshLL == null) {
        break missingId;
      }

      // The root is cast after refreshLL is found, so a non-LinearLayout root throws
      // ClassCastException only if the first five lookups pass.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.step3LL;
      LinearLayout step3LL = ViewBindings.findChildViewById(rootView, id);
      if (step3LL == null) {
        break missingId;
      }

      id = R.id.step4LL;
      LinearLayout step4LL = ViewBindings.findChildViewById(rootView, id);
      if (step4LL == null) {
        break missingId;
      }

      id = R.id.useHelpLL;
      LinearLayout useHelpLL = ViewBindings.findChildViewById(rootView, id);
      if (useHelpLL == null) {
        break missingId;
      }

      id = R.id.videoHelpLL;
      LinearLayout videoHelpLL = ViewBindings.findChildViewById(rootView, id);
      if (videoHelpLL == null) {
        break missingId;
      }

      id = R.id.wechatIdTv;
      MyTextView wechatIdTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatIdTv == null) {
        break missingId;
      }

      // This return is reached only when every lookup succeeded, so no field of the binding can be
      // null afterwards.
      return new ItemCloudExportHeadBinding((LinearLayout) rootView, bindContentTv, copyBindInfoTv,
          copyWechatIdTv, historyLL, refreshLL, rootView_, step3LL, step4LL, useHelpLL, videoHelpLL,
          wechatIdTv);
    }
    // getResourceName maps the saved id back to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
