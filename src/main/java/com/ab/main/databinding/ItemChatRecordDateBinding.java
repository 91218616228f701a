/*
 * Binds the views of the item_chat_record_date layout. bind looks up the required checkbox and
 * text view under a given root, and both inflate overloads build the root from the layout and hand
 * it to bind. The root LinearLayout is kept twice, once in the private root that getRoot returns
 * and once in the public rootView field, so both name one object.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ItemChatRecordDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox dataCheckBox;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView todayTv;

  private ItemChatRecordDateBinding(@NonNull LinearLayout root, @NonNull CheckBox dataCheckBox,
      @NonNull LinearLayout rootView, @NonNull TextView todayTv) {
    this.root = root;
    this.dataCheckBox = dataCheckBox;
    this.rootView = rootView;
    this.todayTv = todayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatRecordDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only. Adding to parent is
    // then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_record_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.dataCheckBox;
      CheckBox dataCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dataCheckBox == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the layout root is not
      // a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.todayTv;
      TextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      return new ItemChatRecordDateBinding((LinearLayout) rootView, dataCheckBox, rootView_,
          todayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
