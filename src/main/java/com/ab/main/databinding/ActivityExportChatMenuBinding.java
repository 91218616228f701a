/*
 * Binds the activity_export_chat_menu layout to typed fields. inflate builds the view tree, and
 * bind finds each of its nine child views by ID and wraps the included toolbar in a
 * LayoutToolbarBinding. The private constructor then stores them as final public fields. If any
 * lookup returns null, bind throws instead of returning a partly filled binding, so callers can
 * use every field without null checks.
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

public final class ActivityExportChatMenuBinding implements ViewBinding {
  /**
   * The layout's root, cast from the View given to bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpTV;

  @NonNull
  public final LinearLayout qqCollectLL;

  @NonNull
  public final LinearLayout qqLL;

  @NonNull
  public final LinearLayout timCollectLL;

  @NonNull
  public final LinearLayout timLL;

  /**
   * Wraps the included toolbar, whose own views are reached through this nested binding.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout weChatCollectLL;

  @NonNull
  public final LinearLayout weChatLL;

  @NonNull
  public final LinearLayout workChatLL;

  /**
   * The parameter order must match the argument order in bind. Several parameters share the type
   * LinearLayout, so a swap would still compile but point fields at the wrong views.
   */
  private ActivityExportChatMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView helpTV,
      @NonNull LinearLayout qqCollectLL, @NonNull LinearLayout qqLL,
      @NonNull LinearLayout timCollectLL, @NonNull LinearLayout timLL,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull LinearLayout weChatCollectLL,
      @NonNull LinearLayout weChatLL, @NonNull LinearLayout workChatLL) {
    this.rootView = rootView;
    this.helpTV = helpTV;
    this.qqCollectLL = qqCollectLL;
    this.qqLL = qqLL;
    this.timCollectLL = timCollectLL;
    this.timLL = timLL;
    this.toolbarLayout = toolbarLayout;
    this.weChatCollectLL = weChatCollectLL;
    this.weChatLL = weChatLL;
    this.workChatLL = workChatLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, for the caller to add, for example
    // through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which is what bind needs. Attaching is done separately.
    View root = inflater.inflate(R.layout.activity_export_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportChatMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // A break from any check below jumps past the return to the throw after this block.
    missingId: {
      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.qqCollectLL;
      LinearLayout qqCollectLL = ViewBindings.findChildViewById(rootView, id);
      if (qqCollectLL == null) {
        break missingId;
      }

      id = R.id.qqLL;
      LinearLayout qqLL = ViewBindings.findChildViewById(rootView, id);
      if (qqLL == null) {
        break missingId;
      }

      id = R.id.timCollectLL;
      LinearLayout timCollectLL = ViewBindings.findChildViewById(rootView, id);
      if (timCollectLL == null) {
        break missingId;
      }

      id = R.id.timLL;
      LinearLayout timLL = ViewBindings.findChildViewById(rootView, id);
      if (timLL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested toolbar bind runs before weChatCollectLL, weChatLL and workChatLL are checked.
      // Anything it throws therefore surfaces ahead of a missing later view.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.weChatCollectLL;
      LinearLayout weChatCollectLL = ViewBindings.findChildViewById(rootView, id);
      if (weChatCollectLL == null) {
        break missingId;
      }

      id = R.id.weChatLL;
      LinearLayout weChatLL = ViewBindings.findChildViewById(rootView, id);
      if (weChatLL == null) {
        break missingId;
      }

      id = R.id.workChatLL;
      LinearLayout workChatLL = ViewBindings.findChildViewById(rootView, id);
      if (workChatLL == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityExportChatMenuBinding((LinearLayout) rootView, helpTV, qqCollectLL, qqLL,
          timCollectLL, timLL, binding_toolbarLayout, weChatCollectLL, weChatLL, workChatLL);
    }
    // The exception names the first missing view by its resource name rather than its number, so
    // the failing layout entry is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
