/*
 * Holds typed references to the eleven named views of the float_mic layout, whose root is a
 * FrameLayout. inflate builds the hierarchy from that layout and passes its root to bind. bind can
 * also wrap a hierarchy that already exists. Both paths end in the private constructor, which
 * stores each view once in a final field. Every lookup must succeed before an instance exists, so
 * a caller holding a binding can use any field without a null check.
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

public final class FloatMicBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it already typed as FrameLayout
   * so no cast is needed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clockTipTv;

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

  private FloatMicBinding(@NonNull FrameLayout rootView, @NonNull TextView clockTipTv,
      @NonNull ImageView closeIv, @NonNull LinearLayout contentView, @NonNull ImageView moveIv,
      @NonNull LinearLayout readyLL, @NonNull TextView recordTimeTv,
      @NonNull AudioRecordWaveView recordWave, @NonNull LinearLayout recordingLL,
      @NonNull ImageView setIv, @NonNull ImageView startIv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.clockTipTv = clockTipTv;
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

  /**
   * Returns the same FrameLayout on every call; it is the top of the hierarchy that every public
   * field belongs to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater ignores the root's XML
   * layout parameters and attaches nothing.
   */
  @NonNull
  public static FloatMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it. Attach
    // stays false so that inflate returns the layout root rather than the parent, because bind
    // needs that root. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.float_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMicBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup searches rootView's descendants for one id, in the order below. The first miss
    // jumps past the return to the error path, so later ids are never searched. For example, if
    // clockTipTv and closeIv are found but contentView is not, id is R.id.contentView when the
    // block exits.
    missingId: {
      id = R.id.clockTipTv;
      TextView clockTipTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTipTv == null) {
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

      // The cast requires the root to be a FrameLayout; a hierarchy with another root type fails
      // here with ClassCastException, not with the missing-view message.
      return new FloatMicBinding((FrameLayout) rootView, clockTipTv, closeIv, contentView, moveIv,
          readyLL, recordTimeTv, recordWave, recordingLL, setIv, startIv, tipTv);
    }
    // Converts the failing id into its full package:type/entry resource name so the exception
    // message names the absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
