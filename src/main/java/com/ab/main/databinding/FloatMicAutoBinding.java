/*
 * Gives typed access to a layout with a FrameLayout root that holds eleven views: four ImageViews
 * (closeIv, moveIv, setIv, startIv), three TextViews (autoTipTv, recordTimeTv, tipTv), three
 * LinearLayouts (contentView, readyLL, recordingLL) and the custom AudioRecordWaveView recordWave.
 * inflate builds the tree from R.layout.float_mic_auto and hands it to bind, which resolves all
 * eleven views before the private constructor runs. A built binding therefore holds only non-null,
 * final references, and callers work on the views through these fields rather than looking them up
 * again.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.AudioRecordWaveView;

public final class FloatMicAutoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView autoTipTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView moveIv;

  @NonNull
  public final LinearLayout readyLL;

  @NonNull
  public final TextView recordTimeTv;

  /**
   * Because this is the project's own AudioRecordWaveView type, the view with id recordWave must
   * be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AudioRecordWaveView recordWave;

  @NonNull
  public final LinearLayout recordingLL;

  @NonNull
  public final ImageView setIv;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final TextView tipTv;

  private FloatMicAutoBinding(@NonNull FrameLayout rootView, @NonNull TextView autoTipTv,
      @NonNull ImageView closeIv, @NonNull LinearLayout contentView, @NonNull ImageView moveIv,
      @NonNull LinearLayout readyLL, @NonNull TextView recordTimeTv,
      @NonNull AudioRecordWaveView recordWave, @NonNull LinearLayout recordingLL,
      @NonNull ImageView setIv, @NonNull ImageView startIv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.autoTipTv = autoTipTv;
    this.closeIv = closeIv;
    this.contentView = contentView;
    this.moveIv = moveIv;
    this.readyLL = readyLL;
    this.recordTimeTv = recordTimeTv;
    this.recordWave = recordWave;
    this.recordingLL = recordingLL;
    this.setIv = setIv;
    this.startIv = startIv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMicAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; add it to a container or window
    // separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMicAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so inflation only borrows the parent's layout params; attaching
    // is done by addView below, which fails when attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.float_mic_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMicAutoBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in the order shown, which is the character order of the id names, so
    // recordTimeTv and recordWave come before recordingLL because capital letters sort before
    // lower-case ones. id is set before each lookup, so the first missing view breaks out here
    // with its id still held.
    missingId: {
      id = R.id.autoTipTv;
      TextView autoTipTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTipTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.moveIv;
      ImageView moveIv = ViewBindings.findChildViewById(rootView, id);
      if (moveIv == null) {
        break missingId;
      }

      id = R.id.readyLL;
      LinearLayout readyLL = ViewBindings.findChildViewById(rootView, id);
      if (readyLL == null) {
        break missingId;
      }

      id = R.id.recordTimeTv;
      TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTv == null) {
        break missingId;
      }

      id = R.id.recordWave;
      AudioRecordWaveView recordWave = ViewBindings.findChildViewById(rootView, id);
      if (recordWave == null) {
        break missingId;
      }

      id = R.id.recordingLL;
      LinearLayout recordingLL = ViewBindings.findChildViewById(rootView, id);
      if (recordingLL == null) {
        break missingId;
      }

      id = R.id.setIv;
      ImageView setIv = ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      id = R.id.startIv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null; the arguments are passed in the same
      // order as the constructor parameters.
      return new FloatMicAutoBinding((FrameLayout) rootView, autoTipTv, closeIv, contentView,
          moveIv, readyLL, recordTimeTv, recordWave, recordingLL, setIv, startIv, tipTv);
    }
    // For example, if every view up to recordWave is found but recordingLL is absent, id is
    // R.id.recordingLL and the message ends with a name of the form package:id/recordingLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
