/*
 * Each button gets its own listener, which holds the activity, the option kind and the value that
 * button selects.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity;

/**
 * Option button of the convert screen: kind 0 picks the output format, 1 the quality preset, 2 the channel mode.
 * Ignored while a conversion runs.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final AudioChangeTypeActivity activity;
    public final int kind;
    public final Object option;

    public OptionClickListener(AudioChangeTypeActivity activity, int kind, Object option) {
        this.activity = activity;
        this.kind = kind;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // While busy the click is dropped entirely, so the selection shown stays unchanged.
        if (activity.isBusy) {
            return;
        }
        switch (kind) {
            case 0:
                activity.outputFormat = (AudioFormat2) option;
                break;
            case 1:
                activity.quality = (QualityPreset) option;
                break;
            // Every kind other than 0 and 1 is treated as the channel mode; option must have the
            // type its kind expects, or the cast throws.
            default:
                activity.channelMode = (ChannelMode) option;
                break;
        }
        activity.updateSelectionState();
    }
}
