/*
 * View binding of the format conversion screen, built by passing every view to the constructor,
 * with getRoot returning the outer LinearLayout. The views form groups: empty and edit states;
 * format, quality and channel buttons with their hints and a size estimate; a preview card; and a
 * processing state with a progress bar and percentage. Three extra fields repeat constructor
 * arguments under second names, so both names reach one view.
 */
package app.core;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of the audio format conversion screen. */
public final class AudioChangeTypeBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout audioInfoContentLL;
    public final TextView audioMetaTv;
    public final TextView audioNameTv;
    public final LinearLayout bottomBarContentLL;
    /**
     * The same object is also reachable as bottomBarDividerView.
     */
    public final DividerBinding dividerBinding;
    public final TextView channelFollowBtn;
    public final TextView channelMonoBtn;
    public final NestedScrollView contentScrollView;
    public final LinearLayout convertActionLL;
    public final LinearLayout convertBtn;
    public final LinearLayout editStateLL;
    public final LinearLayout emptyAudioInfoLL;
    public final TextView formatHintTv;
    public final TextView formatM4aBtn;
    public final TextView formatMp3Btn;
    public final TextView formatWavBtn;
    public final ActivityBinding2 previewCard;
    public final TextView processingFileNameTv;
    public final LinearLayout processingStateLL;
    public final ProgressBar progressBar;
    public final TextView progressPercentTv;
    public final LinearLayout qualityBtnRow;
    public final TextView qualityCompactBtn;
    public final TextView qualityHighBtn;
    public final TextView qualityHintTv;
    public final TextView qualityLabelTv;
    public final TextView qualityStandardBtn;
    public final TextView rechooseTV;
    public final CardView settingsCard;
    public final TextView sizeEstimateTv;
    public final ToolbarBinding toolbarBinding;
    /**
     * These are aliases: bottomBarDividerView is the same object as dividerBinding, nameView as
     * audioNameTv and toolbarLayout as toolbarBinding. Code using either name works on the same
     * view.
     */
    public final DividerBinding bottomBarDividerView;
    public final TextView nameView;
    public final ToolbarBinding toolbarLayout;

    /**
     * Arguments are assigned in declaration order. Many share the TextView or LinearLayout type,
     * so a swapped pair compiles and silently binds the wrong view. The three alias fields have no
     * parameters of their own.
     */
    public AudioChangeTypeBinding(LinearLayout root, LinearLayout audioInfoContentLL, TextView audioMetaTv, TextView audioNameTv,
            LinearLayout bottomBarContentLL, DividerBinding dividerBinding, TextView channelFollowBtn, TextView channelMonoBtn,
            NestedScrollView contentScrollView, LinearLayout convertActionLL, LinearLayout convertBtn, LinearLayout editStateLL,
            LinearLayout emptyAudioInfoLL, TextView formatHintTv, TextView formatM4aBtn, TextView formatMp3Btn,
            TextView formatWavBtn, ActivityBinding2 previewCard, TextView processingFileNameTv, LinearLayout processingStateLL,
            ProgressBar progressBar, TextView progressPercentTv, LinearLayout qualityBtnRow, TextView qualityCompactBtn,
            TextView qualityHighBtn, TextView qualityHintTv, TextView qualityLabelTv, TextView qualityStandardBtn,
            TextView rechooseTV, CardView settingsCard, TextView sizeEstimateTv, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.audioInfoContentLL = audioInfoContentLL;
        this.audioMetaTv = audioMetaTv;
        this.audioNameTv = audioNameTv;
        this.bottomBarContentLL = bottomBarContentLL;
        this.dividerBinding = dividerBinding;
        this.channelFollowBtn = channelFollowBtn;
        this.channelMonoBtn = channelMonoBtn;
        this.contentScrollView = contentScrollView;
        this.convertActionLL = convertActionLL;
        this.convertBtn = convertBtn;
        this.editStateLL = editStateLL;
        this.emptyAudioInfoLL = emptyAudioInfoLL;
        this.formatHintTv = formatHintTv;
        this.formatM4aBtn = formatM4aBtn;
        this.formatMp3Btn = formatMp3Btn;
        this.formatWavBtn = formatWavBtn;
        this.previewCard = previewCard;
        this.processingFileNameTv = processingFileNameTv;
        this.processingStateLL = processingStateLL;
        this.progressBar = progressBar;
        this.progressPercentTv = progressPercentTv;
        this.qualityBtnRow = qualityBtnRow;
        this.qualityCompactBtn = qualityCompactBtn;
        this.qualityHighBtn = qualityHighBtn;
        this.qualityHintTv = qualityHintTv;
        this.qualityLabelTv = qualityLabelTv;
        this.qualityStandardBtn = qualityStandardBtn;
        this.rechooseTV = rechooseTV;
        this.settingsCard = settingsCard;
        this.sizeEstimateTv = sizeEstimateTv;
        this.toolbarBinding = toolbarBinding;
        // The aliases are set from the arguments already stored, so each one always matches its
        // original and needs no separate setup.
        this.bottomBarDividerView = dividerBinding;
        this.nameView = audioNameTv;
        this.toolbarLayout = toolbarBinding;
    }

    /**
     * Returns the outer layout passed in as root, which is the view to hand to setContentView.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
