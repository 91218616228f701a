/*
 * Gives typed access to the views of a dialog layout with a LinearLayout root: cancelTV and
 * confirmTV, hourNumberPicker, minuteNumberPicker and secondNumberPicker, a MyTextView title and
 * the wheelViewLL container. inflate builds the tree from R.layout.dialog_set_record_duration and
 * passes it to bind, and bind can also be used on its own for a tree that was inflated elsewhere.
 * All seven children are resolved before the private constructor is called, so a built binding
 * never holds a null field and none of its fields change afterwards.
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

public final class DialogSetRecordDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final NumberPicker hourNumberPicker;

  @NonNull
  public final NumberPicker minuteNumberPicker;

  @NonNull
  public final NumberPicker secondNumberPicker;

  @NonNull
  public final MyTextView titleTv;

  @NonNull
  public final LinearLayout wheelViewLL;

  private DialogSetRecordDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTV, @NonNull TextView confirmTV,
      @NonNull NumberPicker hourNumberPicker, @NonNull NumberPicker minuteNumberPicker,
      @NonNull NumberPicker secondNumberPicker, @NonNull MyTextView titleTv,
      @NonNull LinearLayout wheelViewLL) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.confirmTV = confirmTV;
    this.hourNumberPicker = hourNumberPicker;
    this.minuteNumberPicker = minuteNumberPicker;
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
  public static DialogSetRecordDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetRecordDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent; the optional attach happens through addView
    // below, so calling with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_set_record_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetRecordDurationBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed sequence, and each stores its id first; the first null result
    // breaks out here with that id still in the variable, and the later views are never looked up.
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

      id = R.id.hourNumberPicker;
      NumberPicker hourNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourNumberPicker == null) {
        break missingId;
      }

      id = R.id.minuteNumberPicker;
      NumberPicker minuteNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (minuteNumberPicker == null) {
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

      // Reached only when all seven lookups succeed; the cast requires the passed root itself to
      // be a LinearLayout.
      return new DialogSetRecordDurationBinding((LinearLayout) rootView, cancelTV, confirmTV,
          hourNumberPicker, minuteNumberPicker, secondNumberPicker, titleTv, wheelViewLL);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // package:id/minuteNumberPicker when minuteNumberPicker is the first view missing, and that
    // name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
