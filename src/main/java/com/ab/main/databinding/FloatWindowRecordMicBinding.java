/*
 * Wraps the float_window_record_mic layout, a FrameLayout root with eleven required descendants,
 * in an object with one final typed field per view. inflate turns the layout into views and calls
 * bind on the root. bind searches for every id in a fixed order and returns a binding only when
 * all are present. Otherwise it throws NullPointerException, naming the first id that was missing.
 * No state exists beyond these fields, and none of them change after construction.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.AudioRecordWaveView;

public final class FloatWindowRecordMicBinding implements ViewBinding {
  /**
   * Private so the only way to reach the root is getRoot, which returns the FrameLayout type
   * directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final LinearLayout pauseStopLL;

  @NonNull
  public final TextView pauseTV;

  /**
   * The view with this id must be an AudioRecordWaveView or a subclass. findChildViewById returns
   * it through an unchecked generic cast, so a view of another class fails with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final AudioRecordWaveView recordWave;

  @NonNull
  public final RelativeLayout recordWaveRootRL;

  @NonNull
  public final TextView resumeTV;

  @NonNull
  public final TextView startTV;

  @NonNull
  public final TextView stopTV;

  @NonNull
  public final TextView tipTV;

  private FloatWindowRecordMicBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIV,
      @NonNull LinearLayout contentView, @NonNull TextView errorTv,
      @NonNull LinearLayout pauseStopLL, @NonNull TextView pauseTV,
      @NonNull AudioRecordWaveView recordWave, @NonNull RelativeLayout recordWaveRootRL,
      @NonNull TextView resumeTV, @NonNull TextView startTV, @NonNull TextView stopTV,
      @NonNull TextView tipTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.contentView = contentView;
    this.errorTv = errorTv;
    this.pauseStopLL = pauseStopLL;
    this.pauseTV = pauseTV;
    this.recordWave = recordWave;
    this.recordWaveRootRL = recordWaveRootRL;
    this.resumeTV = resumeTV;
    this.startTV = startTV;
    this.stopTV = stopTV;
    this.tipTV = tipTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment; the caller must add getRoot() to a container or
   * window itself.
   */
  @NonNull
  public static FloatWindowRecordMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowRecordMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the result is the inflated root rather than the parent.
    // Attaching then happens through addView, which throws NullPointerException if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.float_window_record_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowRecordMicBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break and reaches the error path.
    int id;
    // Lookups follow field order and stop at the first absent id. For example, if closeIV,
    // contentView and errorTv are found but pauseStopLL is not, the exception names pauseStopLL,
    // and pauseTV onward are never searched.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.pauseStopLL;
      LinearLayout pauseStopLL = ViewBindings.findChildViewById(rootView, id);
      if (pauseStopLL == null) {
        break missingId;
      }

      id = R.id.pauseTV;
      TextView pauseTV = ViewBindings.findChildViewById(rootView, id);
      if (pauseTV == null) {
        break missingId;
      }

      id = R.id.recordWave;
      AudioRecordWaveView recordWave = ViewBindings.findChildViewById(rootView, id);
      if (recordWave == null) {
        break missingId;
      }

      id = R.id.recordWaveRootRL;
      RelativeLayout recordWaveRootRL = ViewBindings.findChildViewById(rootView, id);
      if (recordWaveRootRL == null) {
        break missingId;
      }

      id = R.id.resumeTV;
      TextView resumeTV = ViewBindings.findChildViewById(rootView, id);
      if (resumeTV == null) {
        break missingId;
      }

      id = R.id.startTV;
      TextView startTV = ViewBindings.findChildViewById(rootView, id);
      if (startTV == null) {
        break missingId;
      }

      id = R.id.stopTV;
      TextView stopTV = ViewBindings.findChildViewById(rootView, id);
      if (stopTV == null) {
        break missingId;
      }

      id = R.id.tipTV;
      TextView tipTV = ViewBindings.findChildViewById(rootView, id);
      if (tipTV == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root cast throws ClassCastException if the
      // hierarchy's top view is not a FrameLayout.
      return new FloatWindowRecordMicBinding((FrameLayout) rootView, closeIV, contentView, errorTv,
          pauseStopLL, pauseTV, recordWave, recordWaveRootRL, resumeTV, startTV, stopTV, tipTV);
    }
    // Resolves the integer id to its package:type/entry name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
