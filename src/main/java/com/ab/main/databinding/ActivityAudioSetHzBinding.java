/*
 * Binds the views of the activity_audio_set_hz layout to typed final fields: an add-file
 * container, fourteen TextViews and the included toolbar. The inflate overloads inflate this
 * layout and pass the root to bind, which can also be given a root inflated elsewhere. bind looks
 * up all sixteen views in the same order as the constructor parameters and turns the toolbar view
 * into a LayoutToolbarBinding. It builds the binding only when none of the views is missing. The
 * first absent view ends the lookups and is named in a NullPointerException.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;

public final class ActivityAudioSetHzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child besides the toolbar that is not a TextView; bind requires it like all the
   * others.
   */
  @NonNull
  public final LinearLayout addFileLL;

  @NonNull
  public final TextView bestSetTV;

  @NonNull
  public final TextView bitRate2TV;

  @NonNull
  public final TextView bitRateTV;

  @NonNull
  public final TextView channel2TV;

  @NonNull
  public final TextView channelTV;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSize2TV;

  @NonNull
  public final TextView fileSizeTV;

  @NonNull
  public final TextView helpTV;

  @NonNull
  public final TextView maxSetTV;

  @NonNull
  public final TextView sample2TV;

  @NonNull
  public final TextView sampleTV;

  /**
   * Nested binding for the included toolbar; its views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Takes sixteen views plus the root. It is private, so only bind can create an instance, and
   * only after its null checks.
   */
  private ActivityAudioSetHzBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addFileLL, @NonNull TextView bestSetTV, @NonNull TextView bitRate2TV,
      @NonNull TextView bitRateTV, @NonNull TextView channel2TV, @NonNull TextView channelTV,
      @NonNull TextView confirmTv, @NonNull TextView durationTV, @NonNull TextView fileNameTv,
      @NonNull TextView fileSize2TV, @NonNull TextView fileSizeTV, @NonNull TextView helpTV,
      @NonNull TextView maxSetTV, @NonNull TextView sample2TV, @NonNull TextView sampleTV,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addFileLL = addFileLL;
    this.bestSetTV = bestSetTV;
    this.bitRate2TV = bitRate2TV;
    this.bitRateTV = bitRateTV;
    this.channel2TV = channel2TV;
    this.channelTV = channelTV;
    this.confirmTv = confirmTv;
    this.durationTV = durationTV;
    this.fileNameTv = fileNameTv;
    this.fileSize2TV = fileSize2TV;
    this.fileSizeTV = fileSizeTV;
    this.helpTV = helpTV;
    this.maxSetTV = maxSetTV;
    this.sample2TV = sample2TV;
    this.sampleTV = sampleTV;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSetHzBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSetHzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets it shape the root's layout params; whether to
    // attach is decided separately below.
    View root = inflater.inflate(R.layout.activity_audio_set_hz, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSetHzBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Sixteen checks follow. A break from any of them leaves id at the failed lookup's id and goes
    // to the throw, skipping the rest.
    missingId: {
      id = R.id.addFileLL;
      LinearLayout addFileLL = ViewBindings.findChildViewById(rootView, id);
      if (addFileLL == null) {
        break missingId;
      }

      id = R.id.bestSetTV;
      TextView bestSetTV = ViewBindings.findChildViewById(rootView, id);
      if (bestSetTV == null) {
        break missingId;
      }

      // bitRate2TV is looked up before bitRateTV, so if both are absent the exception names
      // bitRate2TV.
      id = R.id.bitRate2TV;
      TextView bitRate2TV = ViewBindings.findChildViewById(rootView, id);
      if (bitRate2TV == null) {
        break missingId;
      }

      id = R.id.bitRateTV;
      TextView bitRateTV = ViewBindings.findChildViewById(rootView, id);
      if (bitRateTV == null) {
        break missingId;
      }

      id = R.id.channel2TV;
      TextView channel2TV = ViewBindings.findChildViewById(rootView, id);
      if (channel2TV == null) {
        break missingId;
      }

      id = R.id.channelTV;
      TextView channelTV = ViewBindings.findChildViewById(rootView, id);
      if (channelTV == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.durationTV;
      TextView durationTV = ViewBindings.findChildViewById(rootView, id);
      if (durationTV == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.fileSize2TV;
      TextView fileSize2TV = ViewBindings.findChildViewById(rootView, id);
      if (fileSize2TV == null) {
        break missingId;
      }

      id = R.id.fileSizeTV;
      TextView fileSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTV == null) {
        break missingId;
      }

      id = R.id.helpTV;
      TextView helpTV = ViewBindings.findChildViewById(rootView, id);
      if (helpTV == null) {
        break missingId;
      }

      id = R.id.maxSetTV;
      TextView maxSetTV = ViewBindings.findChildViewById(rootView, id);
      if (maxSetTV == null) {
        break missingId;
      }

      id = R.id.sample2TV;
      TextView sample2TV = ViewBindings.findChildViewById(rootView, id);
      if (sample2TV == null) {
        break missingId;
      }

      id = R.id.sampleTV;
      TextView sampleTV = ViewBindings.findChildViewById(rootView, id);
      if (sampleTV == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind receives the toolbar view already known to be non-null.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // Reached only when all sixteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityAudioSetHzBinding((LinearLayout) rootView, addFileLL, bestSetTV,
          bitRate2TV, bitRateTV, channel2TV, channelTV, confirmTv, durationTV, fileNameTv,
          fileSize2TV, fileSizeTV, helpTV, maxSetTV, sample2TV, sampleTV, binding_toolbarLayout);
    }
    // Example: a layout lacking maxSetTV but holding every earlier view breaks with id equal to
    // R.id.maxSetTV, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
