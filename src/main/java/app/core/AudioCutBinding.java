/*
 * Inflates the cut screen layout, and the private constructor looks up each view once by id, so
 * inflate is the only way to build this binding. getRoot returns the inflated view. The toolbar
 * goes through ToolbarBinding.bind, and the waveform field is the app's WaveformOverviewView.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.ab.main.base.view.WaveformOverviewView;

/** View binding of the cut screen (layout activity_audio_cut): empty, edit and processing states, the waveform with its selection, the keep/remove actions, and the processing file name (nameView) and range (rangeView). */
public final class AudioCutBinding implements ViewBinding {
    private final View root;
    public final TextView audioMetaTv;
    public final TextView audioNameTv;
    public final NestedScrollView cutControlsScrollView;
    public final LinearLayout editStateLL;
    public final LinearLayout emptyStateLL;
    public final View emptyWaveformChoosePanel;
    public final View keepBtn;
    public final ImageView playBtnIcon;
    public final TextView playBtnText;
    public final View playPreviewBtn;
    public final TextView playheadTimeTv;
    public final LinearLayout processingStateLL;
    public final ProgressBar progressBar;
    public final TextView progressPercentTv;
    public final TextView rechooseTV;
    public final View removeBtn;
    public final TextView selectionDurationTv;
    public final TextView selectionEndTv;
    public final TextView selectionStartTv;
    public final ToolbarBinding toolbarLayout;
    public final WaveformOverviewView waveformView;
    public final TextView nameView;
    public final TextView rangeView;

    /**
     * findViewById returns null for an id missing from the layout, so a field is non-null only if
     * activity_audio_cut contains that id. Each field's type is inferred from the generic call, so
     * a view of the wrong class fails here with ClassCastException.
     */
    private AudioCutBinding(View root) {
        this.root = root;
        this.audioMetaTv = root.findViewById(ViewIds.audioMetaTv);
        this.audioNameTv = root.findViewById(ViewIds.audioNameTv);
        this.cutControlsScrollView = root.findViewById(ViewIds.cutControlsScrollView);
        this.editStateLL = root.findViewById(ViewIds.editStateLL);
        this.emptyStateLL = root.findViewById(ViewIds.emptyStateLL);
        this.emptyWaveformChoosePanel = root.findViewById(ViewIds.emptyWaveformChoosePanel);
        this.keepBtn = root.findViewById(ViewIds.keepBtn);
        this.playBtnIcon = root.findViewById(ViewIds.playBtnIcon);
        this.playBtnText = root.findViewById(ViewIds.playBtnText);
        this.playPreviewBtn = root.findViewById(ViewIds.playPreviewBtn);
        this.playheadTimeTv = root.findViewById(ViewIds.playheadTimeTv);
        this.processingStateLL = root.findViewById(ViewIds.processingStateLL);
        this.progressBar = root.findViewById(ViewIds.progressBar);
        this.progressPercentTv = root.findViewById(ViewIds.progressPercentTv);
        this.rechooseTV = root.findViewById(ViewIds.rechooseTV);
        this.removeBtn = root.findViewById(ViewIds.removeBtn);
        this.selectionDurationTv = root.findViewById(ViewIds.selectionDurationTv);
        this.selectionEndTv = root.findViewById(ViewIds.selectionEndTv);
        this.selectionStartTv = root.findViewById(ViewIds.selectionStartTv);
        // The included toolbar's root view is looked up first and then wrapped by
        // ToolbarBinding.bind.
        this.toolbarLayout = ToolbarBinding.bind(root.findViewById(ViewIds.toolbarLayout));
        // The field name differs from the id: waveformView reads waveformOverviewView.
        this.waveformView = root.findViewById(ViewIds.waveformOverviewView);
        // nameView and rangeView read processingFileNameTv and processingSummaryTv under shorter
        // names.
        this.nameView = root.findViewById(ViewIds.processingFileNameTv);
        this.rangeView = root.findViewById(ViewIds.processingSummaryTv);
    }

    public static AudioCutBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned view, for example through setContentView.
        return new AudioCutBinding(inflater.inflate(com.ab.main.R.layout.activity_audio_cut, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
