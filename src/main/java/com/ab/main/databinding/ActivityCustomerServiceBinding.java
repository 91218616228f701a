/*
 * Wraps the activity_customer_service layout so callers get each required child view as a typed,
 * non-null field. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing root to bind. Both routes end in bind, which looks up every child by id in a fixed
 * order, wraps the toolbar child in a LayoutToolbarBinding, and only then calls the private
 * constructor. If any lookup comes back null, no instance is built and a NullPointerException
 * naming the missing id is thrown instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

/**
 * A view binding implementation for the activity_customer_service.xml layout file.
 */
public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with a ClassCastException and no instance is created.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at R.id.bottomInputLL
   */
  @NonNull
  public final LinearLayout bottomInputLL;

  /**
   * The view at R.id.inputEt
   */
  @NonNull
  public final EditText inputEt;

  /**
   * The view at R.id.recycleView
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * The view at R.id.sendTv
   */
  @NonNull
  public final TextView sendTv;

  /**
   * The view at R.id.toolbarLayout
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * The view at R.id.wechatTipTv
   */
  @NonNull
  public final TextView wechatTipTv;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomInputLL, @NonNull EditText inputEt,
      @NonNull RecyclerView recycleView, @NonNull TextView sendTv,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView wechatTipTv) {
    this.rootView = rootView;
    this.bottomInputLL = bottomInputLL;
    this.inputEt = inputEt;
    this.recycleView = recycleView;
    this.sendTv = sendTv;
    this.toolbarLayout = toolbarLayout;
    this.wechatTipTv = wechatTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the root with no parent, so it comes back detached
    // and without layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below, so bind always gets
    // the layout's own root rather than the parent that inflate would return when attaching. If
    // attachToParent is true while parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the code after the block turns into a resource name.
    int id;
    missingId: {
      id = R.id.bottomInputLL;
      LinearLayout bottomInputLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputLL == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Held as a plain View because the field keeps the LayoutToolbarBinding built from it on the
      // next line, not the view itself.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.wechatTipTv;
      TextView wechatTipTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTipTv == null) {
        break missingId;
      }

      return new ActivityCustomerServiceBinding((LinearLayout) rootView, bottomInputLL, inputEt,
          recycleView, sendTv, binding_toolbarLayout, wechatTipTv);
    }
    // Reached only through a break. For example, if sendTv is absent, the three lookups before it
    // succeed, id is R.id.sendTv, and the message carries that id's resource name. Later ids are
    // never checked, so only the first missing view in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
