/*
 * Binds the help layout, whose RelativeLayout root holds one required LinearLayout child: inflate
 * loads R.layout.layout_user_help, optionally attaches it to a parent, and bind finds the child by
 * id or throws naming its resource.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class LayoutUserHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout studyLL;

  private LayoutUserHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout studyLL) {
    this.rootView = rootView;
    this.studyLL = studyLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; with attachToParent true, parent must
    // not be null or the addView call below fails.
    View root = inflater.inflate(R.layout.layout_user_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.studyLL;
      LinearLayout studyLL = ViewBindings.findChildViewById(rootView, id);
      if (studyLL == null) {
        break missingId;
      }

      // Reached only when studyLL was found; the root must be a RelativeLayout for this cast to
      // succeed.
      return new LayoutUserHelpBinding((RelativeLayout) rootView, studyLL);
    }
    // id still holds R.id.studyLL here, the only lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
