/*
 * Gives typed access to a LinearLayout-rooted layout that holds one DatePicker and one TimePicker.
 * inflate builds the tree from R.layout.dialog_time_choose and hands it to bind, which resolves
 * both pickers before constructing the binding, so both fields are always non-null.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class DialogTimeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are the camel-cased forms of the ids, so dp_datetimepicker_date becomes
   * dpDatetimepickerDate.
   */
  @NonNull
  public final DatePicker dpDatetimepickerDate;

  @NonNull
  public final TimePicker tpDatetimepickerTime;

  private DialogTimeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpDatetimepickerDate, @NonNull TimePicker tpDatetimepickerTime) {
    this.rootView = rootView;
    this.dpDatetimepickerDate = dpDatetimepickerDate;
    this.tpDatetimepickerTime = tpDatetimepickerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; addView below attaches it
    // when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_time_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeChooseBinding bind(@NonNull View rootView) {
    int id;
    // The date picker is checked first; if it is absent, the time picker is not looked up, and id
    // still names the date picker when the break reaches the throw.
    missingId: {
      id = R.id.dp_datetimepicker_date;
      DatePicker dpDatetimepickerDate = ViewBindings.findChildViewById(rootView, id);
      if (dpDatetimepickerDate == null) {
        break missingId;
      }

      id = R.id.tp_datetimepicker_time;
      TimePicker tpDatetimepickerTime = ViewBindings.findChildViewById(rootView, id);
      if (tpDatetimepickerTime == null) {
        break missingId;
      }

      return new DialogTimeChooseBinding((LinearLayout) rootView, dpDatetimepickerDate,
          tpDatetimepickerTime);
    }
    // The numeric id is turned into a name of the form package:id/tp_datetimepicker_time, using
    // the underscored id name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
