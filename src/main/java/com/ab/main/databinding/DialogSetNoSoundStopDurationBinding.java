/*
 * Gives typed access to the views of a dialog layout whose root is a LinearLayout: the cancelTV
 * and confirmTV text views, one NumberPicker, a MyTextView title and the wheelViewLL container.
 * Callers either call inflate, which builds the tree from
 * R.layout.dialog_set_no_sound_stop_duration and hands it to bind, or call bind directly on a tree
 * built elsewhere. bind resolves every child before the private constructor runs, so each field of
 * a built binding is non-null and is never reassigned.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

public final class DialogSetNoSoundStopDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final NumberPicker secondNumberPicker;

  @NonNull
  public final MyTextView titleTv;

  @NonNull
  public final LinearLayout wheelViewLL;

  private DialogSetNoSoundStopDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTV, @NonNull TextView confirmTV,
      @NonNull NumberPicker secondNumberPicker, @NonNull MyTextView titleTv,
      @NonNull LinearLayout wheelViewLL) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.confirmTV = confirmTV;
    this.secondNumberPicker = secondNumberPicker;
    this.titleTv = titleTv;
    this.wheelViewLL = wheelViewLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNoSoundStopDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNoSoundStopDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params here;
    // attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_no_sound_stop_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNoSoundStopDurationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds that view's id; views are checked in the order shown and only the first absent
    // one is reported.
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.secondNumberPicker;
      NumberPicker secondNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberPicker == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wheelViewLL;
      LinearLayout wheelViewLL = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewLL == null) {
        break missingId;
      }

      return new DialogSetNoSoundStopDurationBinding((LinearLayout) rootView, cancelTV, confirmTV,
          secondNumberPicker, titleTv, wheelViewLL);
    }
    // For example, if cancelTV is found but confirmTV is not, id is R.id.confirmTV at this point
    // and the message ends with a name of the form package:id/confirmTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
