/*
 * Binds the fragment_exported layout, a LinearLayout root, to twenty required descendant views
 * held in final typed fields. inflate creates the hierarchy and passes its root to bind. bind
 * searches for each id in field order and calls the private constructor only when every view is
 * found. Otherwise it throws NullPointerException, naming the first missing id. Nothing changes
 * after construction, so each field keeps pointing at the view found during binding.
 */
package com.ab.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.base.view.MyTextView;

public final class FragmentExportedBinding implements ViewBinding {
  /**
   * Private; reach the root through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomMenuLL;

  /**
   * Fields typed MyTextView require that class, or a subclass, under their id. A plain TextView
   * there fails with ClassCastException in bind. Fields typed TextView accept any TextView.
   */
  @NonNull
  public final MyTextView cancelChooseTv;

  @NonNull
  public final ImageView cancelEditIv;

  @NonNull
  public final MyTextView cancelEditTv;

  @NonNull
  public final TextView chooseTv;

  @NonNull
  public final LinearLayout cloudExportLL;

  /**
   * Found by findChildViewById, which searches only below the root, so this is a LinearLayout
   * inside the hierarchy and not the root itself.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final MyTextView deleteTv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyRL;

  @NonNull
  public final LinearLayout exportAudioLL;

  @NonNull
  public final MyTextView jointTv;

  @NonNull
  public final LinearLayout miniMainLL;

  @NonNull
  public final LinearLayout myGroupLL;

  /**
   * The field and its lookup both use R.id.recycleView, so the layout must declare exactly that
   * id.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView selectedCountTipTv;

  @NonNull
  public final MyTextView sendTv;

  /**
   * Typed LinearLayout, so the view with this id must be a LinearLayout; any other class fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout titleBarRl;

  @NonNull
  public final MyTextView toolbarTitleTv;

  @NonNull
  public final TextView versionTV;

  /**
   * Parameters are positional and must match the argument order in bind. Eight are LinearLayout
   * and several are MyTextView or TextView, so swapping two of the same type still compiles but
   * stores views in the wrong fields.
   */
  private FragmentExportedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMenuLL, @NonNull MyTextView cancelChooseTv,
      @NonNull ImageView cancelEditIv, @NonNull MyTextView cancelEditTv, @NonNull TextView chooseTv,
      @NonNull LinearLayout cloudExportLL, @NonNull LinearLayout contentView,
      @NonNull MyTextView deleteTv, @NonNull ImageView emptyIv, @NonNull RelativeLayout emptyRL,
      @NonNull LinearLayout exportAudioLL, @NonNull MyTextView jointTv,
      @NonNull LinearLayout miniMainLL, @NonNull LinearLayout myGroupLL,
      @NonNull RecyclerView recycleView, @NonNull TextView selectedCountTipTv,
      @NonNull MyTextView sendTv, @NonNull LinearLayout titleBarRl,
      @NonNull MyTextView toolbarTitleTv, @NonNull TextView versionTV) {
    this.rootView = rootView;
    this.bottomMenuLL = bottomMenuLL;
    this.cancelChooseTv = cancelChooseTv;
    this.cancelEditIv = cancelEditIv;
    this.cancelEditTv = cancelEditTv;
    this.chooseTv = chooseTv;
    this.cloudExportLL = cloudExportLL;
    this.contentView = contentView;
    this.deleteTv = deleteTv;
    this.emptyIv = emptyIv;
    this.emptyRL = emptyRL;
    this.exportAudioLL = exportAudioLL;
    this.jointTv = jointTv;
    this.miniMainLL = miniMainLL;
    this.myGroupLL = myGroupLL;
    this.recycleView = recycleView;
    this.selectedCountTipTv = selectedCountTipTv;
    this.sendTv = sendTv;
    this.titleBarRl = titleBarRl;
    this.toolbarTitleTv = toolbarTitleTv;
    this.versionTV = versionTV;
  }

  /**
   * Returns the same LinearLayout on every call; every public field lies below it in the
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's XML layout parameters are
   * dropped.
   */
  @NonNull
  public static FragmentExportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root, not the parent. Attaching afterwards
    // through addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportedBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // Twenty lookups run in field order and stop at the first miss. For example, if the first six
    // are found but contentView is absent, the block exits with id equal to R.id.contentView, and
    // deleteTv onward are never searched.
    missingId: {
      id = R.id.bottomMenuLL;
      LinearLayout bottomMenuLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLL == null) {
        break missingId;
      }

      id = R.id.cancelChooseTv;
      MyTextView cancelChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelChooseTv == null) {
        break missingId;
      }

      id = R.id.cancelEditIv;
      ImageView cancelEditIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditIv == null) {
        break missingId;
      }

      id = R.id.cancelEditTv;
      MyTextView cancelEditTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditTv == null) {
        break missingId;
      }

      id = R.id.chooseTv;
      TextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.cloudExportLL;
      LinearLayout cloudExportLL = ViewBindings.findChildViewById(rootView, id);
      if (cloudExportLL == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      MyTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyRL;
      RelativeLayout emptyRL = ViewBindings.findChildViewById(rootView, id);
      if (emptyRL == null) {
        break missingId;
      }

      id = R.id.exportAudioLL;
      LinearLayout exportAudioLL = ViewBindings.findChildViewById(rootView, id);
      if (exportAudioLL == null) {
        break missingId;
      }

      id = R.id.jointTv;
      MyTextView jointTv = ViewBindings.findChildViewById(rootView, id);
      if (jointTv == null) {
        break missingId;
      }

      id = R.id.miniMainLL;
      LinearLayout miniMainLL = ViewBindings.findChildViewById(rootView, id);
      if (miniMainLL == null) {
        break missingId;
      }

      id = R.id.myGroupLL;
      LinearLayout myGroupLL = ViewBindings.findChildViewById(rootView, id);
      if (myGroupLL == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.selectedCountTipTv;
      TextView selectedCountTipTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountTipTv == null) {
        break missingId;
      }

      id = R.id.sendTv;
      MyTextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.titleBarRl;
      LinearLayout titleBarRl = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRl == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      MyTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.versionTV;
      TextView versionTV = ViewBindings.findChildViewById(rootView, id);
      if (versionTV == null) {
        break missingId;
      }

      // Runs only when all twenty lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentExportedBinding((LinearLayout) rootView, bottomMenuLL, cancelChooseTv,
          cancelEditIv, cancelEditTv, chooseTv, cloudExportLL, contentView, deleteTv, emptyIv,
          emptyRL, exportAudioLL, jointTv, miniMainLL, myGroupLL, recycleView, selectedCountTipTv,
          sendTv, titleBarRl, toolbarTitleTv, versionTV);
    }
    // Converts the failing id into its package:type/entry resource name so the message states
    // which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
