/*
 * Binds the views of the main fragment layout to typed fields, so callers can reach each child
 * without doing their own lookups. The static inflate overloads turn the layout resource into a
 * view tree, attach it to a parent if asked, and pass the root to bind. bind resolves every
 * required child id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. A built binding holds final references and exposes the root LinearLayout
 * through getRoot.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private, so every field of a returned
 * binding has passed a null check.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be a LinearLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView audioOperRootCv;

  @NonNull
  public final LinearLayout customerServiceLL;

  @NonNull
  public final LinearLayout feedbackLL;

  @NonNull
  public final LinearLayout inviteLL;

  @NonNull
  public final LinearLayout joinAudioLL;

  @NonNull
  public final FrameLayout manageGroupFL;

  /**
   * Typed as the library's MarqueeView, so callers can use that class's API directly without
   * casting.
   */
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout menuAudioCutLL;

  @NonNull
  public final LinearLayout menuAudioDubLL;

  @NonNull
  public final LinearLayout menuAudioSpeedLL;

  @NonNull
  public final LinearLayout menuAudioVolumeLL;

  @NonNull
  public final LinearLayout menuNumberChangeLL;

  @NonNull
  public final LinearLayout menuOldExportLL;

  @NonNull
  public final LinearLayout menuOther2Mpe3LL;

  @NonNull
  public final LinearLayout menuVideoGetAudioLL;

  @NonNull
  public final LinearLayout menuVoiceRecordLL;

  @NonNull
  public final LinearLayout menuWebContentLL;

  @NonNull
  public final LinearLayout menuWechatVoiceLL;

  /**
   * The binding only locates this RecyclerView; it sets no adapter or layout manager, so the
   * caller must do that.
   */
  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final CardView messageRootView;

  @NonNull
  public final Banner myBanner;

  @NonNull
  public final LinearLayout noticeView;

  @NonNull
  public final LinearLayout shareLL;

  @NonNull
  public final MyTextView toolbarTitleTv;

  @NonNull
  public final LinearLayout useHelpLL;

  @NonNull
  public final TextView versionTV;

  @NonNull
  public final LinearLayout zipAudioLL;

  /**
   * All arguments are positional and many share the LinearLayout type, so two swapped arguments
   * still compile but bind the wrong view to a field; keep the order identical to the call in
   * bind.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull CardView audioOperRootCv,
      @NonNull LinearLayout customerServiceLL, @NonNull LinearLayout feedbackLL,
      @NonNull LinearLayout inviteLL, @NonNull LinearLayout joinAudioLL,
      @NonNull FrameLayout manageGroupFL, @NonNull MarqueeView marqueeView,
      @NonNull LinearLayout menuAudioCutLL, @NonNull LinearLayout menuAudioDubLL,
      @NonNull LinearLayout menuAudioSpeedLL, @NonNull LinearLayout menuAudioVolumeLL,
      @NonNull LinearLayout menuNumberChangeLL, @NonNull LinearLayout menuOldExportLL,
      @NonNull LinearLayout menuOther2Mpe3LL, @NonNull LinearLayout menuVideoGetAudioLL,
      @NonNull LinearLayout menuVoiceRecordLL, @NonNull LinearLayout menuWebContentLL,
      @NonNull LinearLayout menuWechatVoiceLL, @NonNull RecyclerView messageRecyclerView,
      @NonNull CardView messageRootView, @NonNull Banner myBanner,
      @NonNull LinearLayout noticeView, @NonNull LinearLayout shareLL,
      @NonNull MyTextView toolbarTitleTv, @NonNull LinearLayout useHelpLL,
      @NonNull TextView versionTV, @NonNull LinearLayout zipAudioLL) {
    this.rootView = rootView;
    this.audioOperRootCv = audioOperRootCv;
    this.customerServiceLL = customerServiceLL;
    this.feedbackLL = feedbackLL;
    this.inviteLL = inviteLL;
    this.joinAudioLL = joinAudioLL;
    this.manageGroupFL = manageGroupFL;
    this.marqueeView = marqueeView;
    this.menuAudioCutLL = menuAudioCutLL;
    this.menuAudioDubLL = menuAudioDubLL;
    this.menuAudioSpeedLL = menuAudioSpeedLL;
    this.menuAudioVolumeLL = menuAudioVolumeLL;
    this.menuNumberChangeLL = menuNumberChangeLL;
    this.menuOldExportLL = menuOldExportLL;
    this.menuOther2Mpe3LL = menuOther2Mpe3LL;
    this.menuVideoGetAudioLL = menuVideoGetAudioLL;
    this.menuVoiceRecordLL = menuVoiceRecordLL;
    this.menuWebContentLL = menuWebContentLL;
    this.menuWechatVoiceLL = menuWechatVoiceLL;
    this.messageRecyclerView = messageRecyclerView;
    this.messageRootView = messageRootView;
    this.myBanner = myBanner;
    this.noticeView = noticeView;
    this.shareLL = shareLL;
    this.toolbarTitleTv = toolbarTitleTv;
    this.useHelpLL = useHelpLL;
    this.versionTV = versionTV;
    this.zipAudioLL = zipAudioLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind; the LinearLayout return type narrows the
    // View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout parameters are not generated
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because an
    // attaching inflate returns the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached at this point, so a failure inside bind leaves it in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block serves as the error exit: each failed lookup breaks out with id still
    // holding the id that failed, while success returns from inside, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.audioOperRootCv;
      // findChildViewById returns a generic type, so if the view under this id has a different
      // class, the assignment throws a ClassCastException rather than returning null.
      CardView audioOperRootCv = ViewBindings.findChildViewById(rootView, id);
      if (audioOperRootCv == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the ids, and that order decides which id is
      // reported; if both feedbackLL and zipAudioLL are missing, only feedbackLL appears in the
      // exception.
      id = R.id.customerServiceLL;
      LinearLayout customerServiceLL = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceLL == null) {
        break missingId;
      }

      id = R.id.feedbackLL;
      LinearLayout feedbackLL = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLL == null) {
        break missingId;
      }

      id = R.id.inviteLL;
      LinearLayout inviteLL = ViewBindings.findChildViewById(rootView, id);
      if (inviteLL == null) {
        break missingId;
      }

      id = R.id.joinAudioLL;
      LinearLayout joinAudioLL = ViewBindings.findChildViewById(rootView, id);
      if (joinAudioLL == null) {
        break missingId;
      }

      id = R.id.manageGroupFL;
      FrameLayout manageGroupFL = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupFL == null) {
        break missingId;
      }

      // The declared type must match the class that the layout creates for this id, or the
      // implicit cast fails as described above.
      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.menuAudioCutLL;
      LinearLayout menuAudioCutLL = ViewBindings.findChildViewById(rootView, id);
      if (menuAudioCutLL == null) {
        break missingId;
      }

      id = R.id.menuAudioDubLL;
      LinearLayout menuAudioDubLL = ViewBindings.findChildViewById(rootView, id);
      if (menuAudioDubLL == null) {
        break missingId;
      }

      id = R.id.menuAudioSpeedLL;
      LinearLayout menuAudioSpeedLL = ViewBindings.findChildViewById(rootView, id);
      if (menuAudioSpeedLL == null) {
        break missingId;
      }

      id = R.id.menuAudioVolumeLL;
      LinearLayout menuAudioVolumeLL = ViewBindings.findChildViewById(rootView, id);
      if (menuAudioVolumeLL == null) {
        break missingId;
      }

      id = R.id.menuNumberChangeLL;
      LinearLayout menuNumberChangeLL = ViewBindings.findChildViewById(rootView, id);
      if (menuNumberChangeLL == null) {
        break missingId;
      }

      id = R.id.menuOldExportLL;
      LinearLayout menuOldExportLL = ViewBindings.findChildViewById(rootView, id);
      if (menuOldExportLL == null) {
        break missingId;
      }

      id = R.id.menuOther2Mpe3LL;
      LinearLayout menuOther2Mpe3LL = ViewBindings.findChildViewById(rootView, id);
      if (menuOther2Mpe3LL == null) {
        break missingId;
      }

      id = R.id.menuVideoGetAudioLL;
      LinearLayout menuVideoGetAudioLL = ViewBindings.findChildViewById(rootView, id);
      if (menuVideoGetAudioLL == null) {
        break missingId;
      }

      id = R.id.menuVoiceRecordLL;
      LinearLayout menuVoiceRecordLL = ViewBindings.findChildViewById(rootView, id);
      if (menuVoiceRecordLL == null) {
        break missingId;
      }

      id = R.id.menuWebContentLL;
      LinearLayout menuWebContentLL = ViewBindings.findChildViewById(rootView, id);
      if (menuWebContentLL == null) {
        break missingId;
      }

      id = R.id.menuWechatVoiceLL;
      LinearLayout menuWechatVoiceLL = ViewBindings.findChildViewById(rootView, id);
      if (menuWechatVoiceLL == null) {
        break missingId;
      }

      // Only the presence and type of the view are checked here; its contents are left to the
      // caller.
      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageRootView;
      CardView messageRootView = ViewBindings.findChildViewById(rootView, id);
      if (messageRootView == null) {
        break missingId;
      }

      id = R.id.myBanner;
      // Typed as the library's Banner, so callers can use that class's API directly.
      Banner myBanner = ViewBindings.findChildViewById(rootView, id);
      if (myBanner == null) {
        break missingId;
      }

      id = R.id.noticeView;
      LinearLayout noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.shareLL;
      LinearLayout shareLL = ViewBindings.findChildViewById(rootView, id);
      if (shareLL == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      // Uses the project's own MyTextView type, so the layout must create that class for this id,
      // not a plain TextView.
      MyTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.useHelpLL;
      LinearLayout useHelpLL = ViewBindings.findChildViewById(rootView, id);
      if (useHelpLL == null) {
        break missingId;
      }

      id = R.id.versionTV;
      TextView versionTV = ViewBindings.findChildViewById(rootView, id);
      if (versionTV == null) {
        break missingId;
      }

      id = R.id.zipAudioLL;
      // This is the last lookup; passing it means every local is non-null, which is what the
      // @NonNull fields of the binding rely on.
      LinearLayout zipAudioLL = ViewBindings.findChildViewById(rootView, id);
      if (zipAudioLL == null) {
        break missingId;
      }

      // This is the only place a binding is built; rootView is cast here rather than earlier, so a
      // layout with a different root type fails only after all children were found.
      return new FragmentMainBinding((LinearLayout) rootView, audioOperRootCv, customerServiceLL,
          feedbackLL, inviteLL, joinAudioLL, manageGroupFL, marqueeView, menuAudioCutLL,
          menuAudioDubLL, menuAudioSpeedLL, menuAudioVolumeLL, menuNumberChangeLL, menuOldExportLL,
          menuOther2Mpe3LL, menuVideoGetAudioLL, menuVoiceRecordLL, menuWebContentLL,
          menuWechatVoiceLL, messageRecyclerView, messageRootView, myBanner, noticeView, shareLL,
          toolbarTitleTv, useHelpLL, versionTV, zipAudioLL);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.ab.main:id/feedbackLL, which is clearer in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
