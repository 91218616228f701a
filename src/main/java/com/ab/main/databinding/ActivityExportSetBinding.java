/*
 * Binds the activity_export_set layout to typed fields for its checkbox, a LinearLayout and the
 * included toolbar. Inflation and binding are split. inflate creates the tree and optionally
 * attaches it. bind then resolves the three views by ID and, instead of returning a partial
 * binding, throws with the name of the first one it cannot find.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityExportSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox qqRepetitionCB;

  @NonNull
  public final LinearLayout resetDataLL;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only through bind once all three views are known.
   */
  private ActivityExportSetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox qqRepetitionCB,
      @NonNull LinearLayout resetDataLL, @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.qqRepetitionCB = qqRepetitionCB;
    this.resetDataLL = resetDataLL;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_export_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportSetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its ID.
    int id;
    // Order matters for error reporting: qqRepetitionCB, then resetDataLL, then toolbarLayout. The
    // first one absent ends the search.
    missingId: {
      id = R.id.qqRepetitionCB;
      CheckBox qqRepetitionCB = ViewBindings.findChildViewById(rootView, id);
      if (qqRepetitionCB == null) {
        break missingId;
      }

      id = R.id.resetDataLL;
      LinearLayout resetDataLL = ViewBindings.findChildViewById(rootView, id);
      if (resetDataLL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in a LayoutToolbarBinding, so its children get typed
      // fields as well.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityExportSetBinding((LinearLayout) rootView, qqRepetitionCB, resetDataLL,
          binding_toolbarLayout);
    }
    // Reached only through a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
