/*
 * Binds the activity_input_url layout: a URL EditText inside a CardView, clear and confirm labels,
 * a help label, an input container, and two nested bindings, one for a help layout and one for a
 * toolbar. Both inflate methods end in bind, which checks eight views in declaration order and
 * wraps the two nested ones in their own binding classes as it goes. If any lookup returns null,
 * bind throws a NullPointerException naming that id and creates no binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityInputUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView helpTV;

  /**
   * A nested binding, so the help layout's own views are reached through this object's fields
   * rather than being fields of this class.
   */
  @NonNull
  public final LayoutUserHelpBinding includeHelpLayout;

  /**
   * Both this and getRoot's value are LinearLayouts, but this one comes from a lookup under the
   * root rather than being the root itself.
   */
  @NonNull
  public final LinearLayout inputRootLL;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final CardView urlInputCv;

  @NonNull
  public final EditText urlInputEt;

  /**
   * Parameter order follows the call in bind. clearTv, confirmTv and helpTV are all TextViews, so
   * swapping them would compile but bind the wrong views.
   */
  private ActivityInputUrlBinding(@NonNull LinearLayout rootView, @NonNull TextView clearTv,
      @NonNull TextView confirmTv, @NonNull TextView helpTV,
      @NonNull LayoutUserHelpBinding includeHelpLayout, @NonNull LinearLayout inputRootLL,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull CardView urlInputCv,
      @NonNull EditText urlInputEt) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.confirmTv = confirmTv;
    this.helpTV = helpTV;
    this.includeHelpLayout = includeHelpLayout;
    this.inputRootLL = inputRootLL;
    this.toolbarLayout = toolbarLayout;
    this.urlInputCv = urlInputCv;
    this.urlInputEt = urlInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_input_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.includeHelpLayout;
      View includeHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeHelpLayout == null) {
        break missingId;
      }
      // The help layout's root is wrapped at once, so the constructor receives a
      // LayoutUserHelpBinding, not the raw View found above.
      LayoutUserHelpBinding binding_includeHelpLayout = LayoutUserHelpBinding.bind(includeHelpLayout);

      id = R.id.inputRootLL;
      LinearLayout inputRootLL = ViewBindings.findChildViewById(rootView, id);
      if (inputRootLL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.urlInputCv;
      CardView urlInputCv = ViewBindings.findChildViewById(rootView, id);
      if (urlInputCv == null) {
        break missingId;
      }

      // This is the last lookup, so a missing urlInputEt is reported only when the CardView and
      // every earlier view were found.
      id = R.id.urlInputEt;
      EditText urlInputEt = ViewBindings.findChildViewById(rootView, id);
      if (urlInputEt == null) {
        break missingId;
      }

      return new ActivityInputUrlBinding((LinearLayout) rootView, clearTv, confirmTv, helpTV,
          binding_includeHelpLayout, inputRootLL, binding_toolbarLayout, urlInputCv, urlInputEt);
    }
    // Every failed lookup above ends here, including the two nested layouts, and the message
    // carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
