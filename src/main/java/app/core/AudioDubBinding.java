package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the dub screen (layout activity_audio_dub): head, tail and background segment rows, volume, preview card, and the processing file name (nameView). */
public final class AudioDubBinding implements ViewBinding {
    private final View root;
    public final TextView allTimeTv;
    public final TextView bgTv;
    public final View changeBgRL;
    public final View changeHeadRl;
    public final View changeTailRl;
    public final TextView completeTv;
    public final TextView headTv;
    public final View helpTV;
    public final TextView mainTitleTv;
    public final CheckBox playCheckBox;
    public final FeedbackBinding previewCard;
    public final SeekBar seekBar;
    public final TextView tailTv;
    public final ToolbarBinding toolbarLayout;
    public final TextView volumeTv;
    public final TextView nameView;

    private AudioDubBinding(View root) {
        this.root = root;
        this.allTimeTv = root.findViewById(ViewIds.allTimeTv);
        this.bgTv = root.findViewById(ViewIds.bgTv);
        this.changeBgRL = root.findViewById(ViewIds.changeBgRL);
        this.changeHeadRl = root.findViewById(ViewIds.changeHeadRl);
        this.changeTailRl = root.findViewById(ViewIds.changeTailRl);
        this.completeTv = root.findViewById(ViewIds.completeTv);
        this.headTv = root.findViewById(ViewIds.headTv);
        this.helpTV = root.findViewById(com.ab.main.R.id.helpTV);
        this.mainTitleTv = root.findViewById(ViewIds.mainTitleTv);
        this.playCheckBox = root.findViewById(ViewIds.playCheckBox);
        this.previewCard = new FeedbackBinding(0);
        View card = root.findViewById(ViewIds.previewCard);
        this.previewCard.holder = card.findViewById(ViewIds.previewSeekBar);
        this.previewCard.valueTv = card.findViewById(ViewIds.previewPlayTimeTv);
        this.seekBar = root.findViewById(ViewIds.seekBar);
        this.tailTv = root.findViewById(ViewIds.tailTv);
        this.toolbarLayout = ToolbarBinding.bind(root.findViewById(ViewIds.toolbarLayout));
        this.volumeTv = root.findViewById(ViewIds.volumeTv);
        this.nameView = root.findViewById(ViewIds.processingFileNameTv);
    }

    public static AudioDubBinding inflate(LayoutInflater inflater) {
        return new AudioDubBinding(inflater.inflate(com.ab.main.R.layout.activity_audio_dub, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
