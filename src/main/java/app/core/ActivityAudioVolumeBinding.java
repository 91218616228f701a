/*
 * Typed handles to the views of the volume screen, looked up once by id when the layout is
 * inflated, so the screen reads fields and does not call findViewById again. Included layouts (the
 * divider, the preview card and the toolbar) are wrapped in their own bindings. Create it with
 * inflate, then hand getRoot to the screen as its content.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the volume screen (layout activity_audio_volume). */
public final class ActivityAudioVolumeBinding implements ViewBinding {
    private final View root;
    /**
     * The audio info area; emptyAudioInfoLL below is the alternative container for when no audio
     * is chosen.
     */
    public final LinearLayout audioInfoContentLL;
    public final TextView audioMetaTv;
    public final TextView audioNameTv;
    public final LinearLayout bottomBarContentLL;
    public final DividerBinding bottomBarDividerView;
    public final TextView currentVolumeTv;
    public final LinearLayout editStateLL;
    public final LinearLayout emptyAudioInfoLL;
    public final PreviewCardBinding previewCard;
    /**
     * Views of the processing state: the file name, the progress bar and the percent text.
     */
    public final TextView processingFileNameTv;
    public final LinearLayout processingStateLL;
    public final ProgressBar progressBar;
    public final TextView progressPercentTv;
    public final TextView rechooseTV;
    public final CardView settingsCard;
    public final ToolbarBinding toolbarLayout;
    public final LinearLayout volumeActionLL;
    public final LinearLayout volumeApplyBtn;
    public final TextView volumeApplyBtnText;
    public final SeekBar volumeFineSeekBar;

    /**
     * Every id must exist in the inflated tree: findViewById returns null for a missing id, and
     * nothing here checks for that.
     */
    private ActivityAudioVolumeBinding(View root) {
        this.root = root;
        this.audioInfoContentLL = root.findViewById(ViewIds.audioInfoContentLL);
        this.audioMetaTv = root.findViewById(ViewIds.audioMetaTv);
        this.audioNameTv = root.findViewById(ViewIds.audioNameTv);
        this.bottomBarContentLL = root.findViewById(ViewIds.bottomBarContentLL);
        // The divider is an included layout, so its root view is wrapped in a DividerBinding and
        // not stored directly.
        this.bottomBarDividerView = new DividerBinding(root.findViewById(ViewIds.bottomBarDividerView));
        this.currentVolumeTv = root.findViewById(ViewIds.currentVolumeTv);
        this.editStateLL = root.findViewById(ViewIds.editStateLL);
        this.emptyAudioInfoLL = root.findViewById(ViewIds.emptyAudioInfoLL);
        // The preview card and the toolbar are also included layouts; each is built by its own
        // bind method from the root view found here.
        this.previewCard = PreviewCardBinding.bind(root.findViewById(ViewIds.previewCard));
        this.processingFileNameTv = root.findViewById(ViewIds.processingFileNameTv);
        this.processingStateLL = root.findViewById(ViewIds.processingStateLL);
        this.progressBar = root.findViewById(ViewIds.progressBar);
        this.progressPercentTv = root.findViewById(ViewIds.progressPercentTv);
        this.rechooseTV = root.findViewById(ViewIds.rechooseTV);
        this.settingsCard = root.findViewById(ViewIds.settingsCard);
        this.toolbarLayout = ToolbarBinding.bind(root.findViewById(ViewIds.toolbarLayout));
        this.volumeActionLL = root.findViewById(ViewIds.volumeActionLL);
        this.volumeApplyBtn = root.findViewById(ViewIds.volumeApplyBtn);
        this.volumeApplyBtnText = root.findViewById(ViewIds.volumeApplyBtnText);
        this.volumeFineSeekBar = root.findViewById(ViewIds.volumeFineSeekBar);
    }

    public static ActivityAudioVolumeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and no attachment: LayoutInflater then ignores the layout params
        // of the XML root, and the caller must attach the view, for example with
        // setContentView(getRoot()).
        return new ActivityAudioVolumeBinding(inflater.inflate(LayoutResIds.activity_audio_volume, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
