/*
 * Binds the activity_record_config layout, a LinearLayout root with nineteen required child views
 * plus an included toolbar, and exposes each as a typed field. The inflate overloads create the
 * tree and pass its root to bind. bind resolves every id in name order inside one labelled block.
 * The toolbar is wrapped in a LayoutToolbarBinding partway through. Any failed lookup breaks out
 * to a NullPointerException naming that id, so the constructor only ever receives non-null views.
 * The activity works with the fields once bind returns, and does not need to repeat the lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

/**
 * Twenty view fields plus the root; every one is set by the private constructor from bind's
 * lookups, so none is null in an instance.
 */
public final class ActivityRecordConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox autoCB;

  @NonNull
  public final LinearLayout autoMenuRootLL;

  @NonNull
  public final TextView autoStopTV;

  @NonNull
  public final TextView chooseRecordTv;

  @NonNull
  public final TextView chooseSourceTV;

  @NonNull
  public final LinearLayout clockMenuRootLL;

  @NonNull
  public final CheckBox clockStopCB;

  @NonNull
  public final LinearLayout clockStopLL;

  @NonNull
  public final TextView clockTV;

  @NonNull
  public final TextView helpTV;

  @NonNull
  public final CheckBox noSoundStopCB;

  @NonNull
  public final LinearLayout noSoundStopLL;

  @NonNull
  public final TextView openAutoTipTv;

  @NonNull
  public final LinearLayout setAutoStopLL;

  @NonNull
  public final LinearLayout setClockLL;

  @NonNull
  public final LinearLayout sourceLL;

  @NonNull
  public final TextView startTV;

  /**
   * Typed CardView from the androidx cardview library, so that dependency is needed for this class
   * to compile.
   */
  @NonNull
  public final CardView stopMenuCV;

  /**
   * Holds the nested toolbar binding rather than the raw included view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView whatAutoTv;

  /**
   * Parameters follow the field order; the toolbar arrives already wrapped as a
   * LayoutToolbarBinding rather than as a View.
   */
  private ActivityRecordConfigBinding(@NonNull LinearLayout rootView, @NonNull CheckBox autoCB,
      @NonNull LinearLayout autoMenuRootLL, @NonNull TextView autoStopTV,
      @NonNull TextView chooseRecordTv, @NonNull TextView chooseSourceTV,
      @NonNull LinearLayout clockMenuRootLL, @NonNull CheckBox clockStopCB,
      @NonNull LinearLayout clockStopLL, @NonNull TextView clockTV, @NonNull TextView helpTV,
      @NonNull CheckBox noSoundStopCB, @NonNull LinearLayout noSoundStopLL,
      @NonNull TextView openAutoTipTv, @NonNull LinearLayout setAutoStopLL,
      @NonNull LinearLayout setClockLL, @NonNull LinearLayout sourceLL, @NonNull TextView startTV,
      @NonNull CardView stopMenuCV, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull TextView whatAutoTv) {
    this.rootView = rootView;
    this.autoCB = autoCB;
    this.autoMenuRootLL = autoMenuRootLL;
    this.autoStopTV = autoStopTV;
    this.chooseRecordTv = chooseRecordTv;
    this.chooseSourceTV = chooseSourceTV;
    this.clockMenuRootLL = clockMenuRootLL;
    this.clockStopCB = clockStopCB;
    this.clockStopLL = clockStopLL;
    this.clockTV = clockTV;
    this.helpTV = helpTV;
    this.noSoundStopCB = noSoundStopCB;
    this.noSoundStopLL = noSoundStopLL;
    this.openAutoTipTv = openAutoTipTv;
    this.setAutoStopLL = setAutoStopLL;
    this.setClockLL = setClockLL;
    this.sourceLL = sourceLL;
    this.startTV = startTV;
    this.stopMenuCV = stopMenuCV;
    this.toolbarLayout = toolbarLayout;
    this.whatAutoTv = whatAutoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityRecordConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching is done by
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a LinearLayout containing all twenty ids. A root of another type
   * fails at the cast in the return, but only after every lookup has passed.
   */
  @NonNull
  public static ActivityRecordConfigBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break skips the return and falls through to the throw, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.autoCB;
      CheckBox autoCB = ViewBindings.findChildViewById(rootView, id);
      if (autoCB == null) {
        break missingId;
      }

      id = R.id.autoMenuRootLL;
      LinearLayout autoMenuRootLL = ViewBindings.findChildViewById(rootView, id);
      if (autoMenuRootLL == null) {
        break missingId;
      }

      id = R.id.autoStopTV;
      TextView autoStopTV = ViewBindings.findChildViewById(rootView, id);
      if (autoStopTV == null) {
        break missingId;
      }

      id = R.id.chooseRecordTv;
      TextView chooseRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseRecordTv == null) {
        break missingId;
      }

      id = R.id.chooseSourceTV;
      TextView chooseSourceTV = ViewBindings.findChildViewById(rootView, id);
      if (chooseSourceTV == null) {
        break missingId;
      }

      id = R.id.clockMenuRootLL;
      LinearLayout clockMenuRootLL = ViewBindings.findChildViewById(rootView, id);
      if (clockMenuRootLL == null) {
        break missingId;
      }

      id = R.id.clockStopCB;
      CheckBox clockStopCB = ViewBindings.findChildViewById(rootView, id);
      if (clockStopCB == null) {
        break missingId;
      }

      id = R.id.clockStopLL;
      LinearLayout clockStopLL = ViewBindings.findChildViewById(rootView, id);
      if (clockStopLL == null) {
        break missingId;
      }

      id = R.id.clockTV;
      TextView clockTV = ViewBindings.findChildViewById(rootView, id);
      if (clockTV == null) {
        break missingId;
      }

      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.noSoundStopCB;
      CheckBox noSoundStopCB = ViewBindings.findChildViewById(rootView, id);
      if (noSoundStopCB == null) {
        break missingId;
      }

      id = R.id.noSoundStopLL;
      LinearLayout noSoundStopLL = ViewBindings.findChildViewById(rootView, id);
      if (noSoundStopLL == null) {
        break missingId;
      }

      id = R.id.openAutoTipTv;
      TextView openAutoTipTv = ViewBindings.findChildViewById(rootView, id);
      if (openAutoTipTv == null) {
        break missingId;
      }

      id = R.id.setAutoStopLL;
      LinearLayout setAutoStopLL = ViewBindings.findChildViewById(rootView, id);
      if (setAutoStopLL == null) {
        break missingId;
      }

      id = R.id.setClockLL;
      LinearLayout setClockLL = ViewBindings.findChildViewById(rootView, id);
      if (setClockLL == null) {
        break missingId;
      }

      id = R.id.sourceLL;
      LinearLayout sourceLL = ViewBindings.findChildViewById(rootView, id);
      if (sourceLL == null) {
        break missingId;
      }

      id = R.id.startTV;
      TextView startTV = ViewBindings.findChildViewById(rootView, id);
      if (startTV == null) {
        break missingId;
      }

      id = R.id.stopMenuCV;
      CardView stopMenuCV = ViewBindings.findChildViewById(rootView, id);
      if (stopMenuCV == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View because only its id matters here; its children are resolved by
      // LayoutToolbarBinding.bind on the next line.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // This nested bind runs before whatAutoTv is checked, so if whatAutoTv is missing, the
      // toolbar binding just built is dropped and the exception names whatAutoTv.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.whatAutoTv;
      TextView whatAutoTv = ViewBindings.findChildViewById(rootView, id);
      if (whatAutoTv == null) {
        break missingId;
      }

      // Reached only once all twenty lookups and the nested toolbar bind have succeeded.
      return new ActivityRecordConfigBinding((LinearLayout) rootView, autoCB, autoMenuRootLL,
          autoStopTV, chooseRecordTv, chooseSourceTV, clockMenuRootLL, clockStopCB, clockStopLL,
          clockTV, helpTV, noSoundStopCB, noSoundStopLL, openAutoTipTv, setAutoStopLL, setClockLL,
          sourceLL, startTV, stopMenuCV, binding_toolbarLayout, whatAutoTv);
    }
    // If both clockTV and helpTV are absent, the break at clockTV stops the search, so the message
    // names only clockTV. Once clockTV is present, a later run reports helpTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
