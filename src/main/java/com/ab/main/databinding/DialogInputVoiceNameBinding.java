/*
 * Gives typed access to the dialog_input_voice_name layout: a root RelativeLayout and nine
 * children, namely TextViews, an EditText, two RadioButtons and a RadioGroup. The inflate
 * overloads create the tree and delegate to bind. bind checks each child by id in a fixed order
 * and builds the binding only once all nine are found. Because of this, every public field is
 * non-null for the life of the object, and a layout lacking any child fails when bind runs.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class DialogInputVoiceNameBinding implements ViewBinding {
  /**
   * The view handed to bind, kept after a cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView tipClickPlayTv;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that bind, which verifies every argument, is the only source of instances.
   */
  private DialogInputVoiceNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup radioGroup, @NonNull TextView resultTv, @NonNull TextView tipClickPlayTv,
      @NonNull EditText titleEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.resultTv = resultTv;
    this.tipClickPlayTv = tipClickPlayTv;
    this.titleEt = titleEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputVoiceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root's layout_ attributes are dropped until a caller
    // supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputVoiceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attaching happens below, and
    // only when asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_input_voice_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in alphabetical order of id name, from cancelTv to titleTv. For example, if
   * radio1 is found but radio2 is missing, id holds radio2 at the break, radioGroup and the later
   * ids are never searched, and radio2 alone is named.
   */
  @NonNull
  public static DialogInputVoiceNameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.tipClickPlayTv;
      TextView tipClickPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (tipClickPlayTv == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException before any binding exists.
      return new DialogInputVoiceNameBinding((RelativeLayout) rootView, cancelTv, confirmTv,
          radio1, radio2, radioGroup, resultTv, tipClickPlayTv, titleEt, titleTv);
    }
    // Reached only by a break, so id names the child that failed; getResourceName gives a name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
