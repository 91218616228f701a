/*
 * Holds the child views of two unrelated layouts in one ViewBinding class; the constructor that
 * ran decides which fields are set. Several views are stored under two names (recycleView and
 * recyclerView, selectAllTv and selectAll, audioNameTv and nameView), so callers using either name
 * share one view. Included sub-layouts arrive as their own binding types but sit in Object fields,
 * so bottomBarDivider, previewCard and toolbarLayout must be cast back to DividerBinding,
 * PreviewCardBinding and ToolbarBinding. Only root is final; every other field is public and
 * reassignable.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ab.main.base.view.MyTextView;

/**
 * View binding shared by two layouts: the exported-files page and the audio speed screen. Each
 * constructor fills its layout's fields; the others stay null.
 */
public final class ExportBinding implements ViewBinding {
    /**
     * The only final field, set by both constructors, so getRoot works whichever layout was bound.
     */
    public final LinearLayout root;

    /**
     * Fields from bottomMenuLL through sendTv belong to the exported-files layout.
     */
    public LinearLayout bottomMenuLL;
    public View breadcrumbBottomDivider;
    public LinearLayout breadcrumbLL;
    public TextView breadcrumbTv;
    public TextView cancelEditTv;
    public TextView chooseTv;
    public FrameLayout contentView;
    /**
     * deleteTv, jointTv, moveTv and sendTv are typed MyTextView rather than TextView, so the
     * layout must use that widget for them.
     */
    public MyTextView deleteTv;
    public RelativeLayout emptyRL;
    public ProgressBar exportListLoadingPb;
    public LinearLayout exportTitleEditLl;
    public LinearLayout exportTitleNormalLl;
    public MyTextView jointTv;
    public ImageView moreIv;
    public MyTextView moveTv;
    public TextView newFolderTv;
    public TextView orderSetTv;
    /**
     * recycleView and recyclerView receive the same list, so either name reaches it.
     */
    public RecyclerView recycleView;
    public RecyclerView recyclerView;
    public TextView selectAllTv;
    public TextView selectAll;
    public TextView selectedCountTipTv;
    public MyTextView sendTv;

    /**
     * Fields from audioInfoContentLL through toolbarLayout belong to the audio speed layout.
     */
    public LinearLayout audioInfoContentLL;
    public TextView audioMetaTv;
    public TextView audioNameTv;
    public TextView nameView;
    public LinearLayout bottomBarContentLL;
    /**
     * Typed Object, but the speed constructor stores a DividerBinding here, so a cast is needed
     * before use.
     */
    public Object bottomBarDivider;
    public TextView currentSpeedTv;
    public TextView durationEstimateTv;
    public LinearLayout editStateLL;
    public LinearLayout emptyAudioInfoLL;
    /**
     * Holds a PreviewCardBinding at run time; cast before use.
     */
    public Object previewCard;
    public TextView processingFileNameTv;
    public LinearLayout processingStateLL;
    public ProgressBar progressBar;
    public TextView progressPercentTv;
    public TextView rechooseBtn;
    public CardView settingsCard;
    public LinearLayout speedActionLL;
    public LinearLayout speedApplyBtn;
    public TextView speedApplyBtnText;
    public SeekBar speedFineSeekBar;
    /**
     * Holds a ToolbarBinding at run time; cast before use.
     */
    public Object toolbarLayout;

    /** Exported-files page (fragment_exported). */
    public ExportBinding(LinearLayout root, LinearLayout bottomMenuLL, View breadcrumbBottomDivider, LinearLayout breadcrumbLL,
            TextView breadcrumbTv, TextView cancelEditTv, TextView chooseTv, FrameLayout contentView, MyTextView deleteTv,
            RelativeLayout emptyRL, ProgressBar exportListLoadingPb, LinearLayout exportTitleEditLl,
            LinearLayout exportTitleNormalLl, MyTextView jointTv, ImageView moreIv, MyTextView moveTv, TextView newFolderTv,
            TextView orderSetTv, RecyclerView recycleView, TextView selectAllTv, TextView selectedCountTipTv, MyTextView sendTv) {
        this.root = root;
        this.bottomMenuLL = bottomMenuLL;
        this.breadcrumbBottomDivider = breadcrumbBottomDivider;
        this.breadcrumbLL = breadcrumbLL;
        this.breadcrumbTv = breadcrumbTv;
        this.cancelEditTv = cancelEditTv;
        this.chooseTv = chooseTv;
        this.contentView = contentView;
        this.deleteTv = deleteTv;
        this.emptyRL = emptyRL;
        this.exportListLoadingPb = exportListLoadingPb;
        this.exportTitleEditLl = exportTitleEditLl;
        this.exportTitleNormalLl = exportTitleNormalLl;
        this.jointTv = jointTv;
        this.moreIv = moreIv;
        this.moveTv = moveTv;
        this.newFolderTv = newFolderTv;
        this.orderSetTv = orderSetTv;
        this.recycleView = recycleView;
        // The aliases are separate fields, so reassigning one of a pair later does not update the
        // other.
        this.recyclerView = recycleView;
        this.selectAllTv = selectAllTv;
        this.selectAll = selectAllTv;
        this.selectedCountTipTv = selectedCountTipTv;
        this.sendTv = sendTv;
    }

    /** Audio speed screen (activity_audio_speed_pre). */
    public ExportBinding(LinearLayout root, LinearLayout audioInfoContentLL, TextView audioMetaTv, TextView audioNameTv,
            LinearLayout bottomBarContentLL, DividerBinding bottomBarDivider, TextView currentSpeedTv,
            TextView durationEstimateTv, LinearLayout editStateLL, LinearLayout emptyAudioInfoLL, PreviewCardBinding previewCard,
            TextView processingFileNameTv, LinearLayout processingStateLL, ProgressBar progressBar, TextView progressPercentTv,
            TextView rechooseBtn, CardView settingsCard, LinearLayout speedActionLL, LinearLayout speedApplyBtn,
            TextView speedApplyBtnText, SeekBar speedFineSeekBar, ToolbarBinding toolbarLayout) {
        this.root = root;
        this.audioInfoContentLL = audioInfoContentLL;
        this.audioMetaTv = audioMetaTv;
        this.audioNameTv = audioNameTv;
        // nameView aliases audioNameTv in the same way.
        this.nameView = audioNameTv;
        this.bottomBarContentLL = bottomBarContentLL;
        // The divider binding is widened to Object here but is still a DividerBinding at run time.
        this.bottomBarDivider = bottomBarDivider;
        this.currentSpeedTv = currentSpeedTv;
        this.durationEstimateTv = durationEstimateTv;
        this.editStateLL = editStateLL;
        this.emptyAudioInfoLL = emptyAudioInfoLL;
        this.previewCard = previewCard;
        this.processingFileNameTv = processingFileNameTv;
        this.processingStateLL = processingStateLL;
        this.progressBar = progressBar;
        this.progressPercentTv = progressPercentTv;
        this.rechooseBtn = rechooseBtn;
        this.settingsCard = settingsCard;
        this.speedActionLL = speedActionLL;
        this.speedApplyBtn = speedApplyBtn;
        this.speedApplyBtnText = speedApplyBtnText;
        this.speedFineSeekBar = speedFineSeekBar;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Declares LinearLayout instead of ViewBinding's View, so callers get the root without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
