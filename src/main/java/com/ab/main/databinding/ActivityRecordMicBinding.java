/*
 * Binds the activity_record_mic layout: a LinearLayout root holding an AudioRecordWaveView, a
 * start image and an included toolbar under the id titleBarLayout. The inflate overloads build the
 * tree and pass its root to bind. bind looks up the three ids in name order and wraps the toolbar
 * in a LayoutToolbarBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.AudioRecordWaveView;

public final class ActivityRecordMicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this type, so a view of another class at recordWave would
   * fail with ClassCastException inside bind.
   */
  @NonNull
  public final AudioRecordWaveView recordWave;

  @NonNull
  public final ImageView startIv;

  /**
   * Nested binding for the included toolbar; its id here is titleBarLayout, not toolbarLayout as
   * in the other layouts.
   */
  @NonNull
  public final LayoutToolbarBinding titleBarLayout;

  private ActivityRecordMicBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordWaveView recordWave, @NonNull ImageView startIv,
      @NonNull LayoutToolbarBinding titleBarLayout) {
    this.rootView = rootView;
    this.recordWave = recordWave;
    this.startIv = startIv;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordMicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.recordWave;
      AudioRecordWaveView recordWave = ViewBindings.findChildViewById(rootView, id);
      if (recordWave == null) {
        break missingId;
      }

      id = R.id.startIv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Exceptions from LayoutToolbarBinding.bind are not caught, so they propagate out of this
      // bind unchanged.
      LayoutToolbarBinding binding_titleBarLayout = LayoutToolbarBinding.bind(titleBarLayout);

      return new ActivityRecordMicBinding((LinearLayout) rootView, recordWave, startIv,
          binding_titleBarLayout);
    }
    // If startIv is missing, recordWave has already been found, id is R.id.startIv, and the
    // message ends with id/startIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
