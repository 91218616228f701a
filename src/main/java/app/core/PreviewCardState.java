/*
 * Holds the preview card's views so code can switch between the empty panel and the loaded content
 * and update the play time, duration and button.
 */
package app.core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** The views of an editing screen's preview card. */
public final class PreviewCardState {
    /** Shown while there is no source to preview. */
    public final LinearLayout progressPlaceholder;
    /** The preview content, shown once a source is loaded. */
    public final LinearLayout durationPlaceholder;
    /**
     * The seek bar of the loaded preview.
     */
    public final SeekBar maxPosition;
    /** Current play time. */
    public final TextView title;
    /** Total duration. */
    public final TextView startPosition;
    /** The play/stop button with its icon and label. */
    public final LinearLayout view;
    /**
     * Icon of the play/stop button.
     */
    public final ImageView icon;
    /**
     * Label of the play/stop button.
     */
    public final TextView titleText;

    /**
     * Each parameter goes to one field in order: seekBar to maxPosition, playTime to title,
     * duration to startPosition and playText to titleText.
     */
    public PreviewCardState(LinearLayout emptyPanel, LinearLayout content, SeekBar seekBar, TextView playTime, TextView duration,
                            LinearLayout playButton, ImageView playIcon, TextView playText) {
        this.progressPlaceholder = emptyPanel;
        this.durationPlaceholder = content;
        this.maxPosition = seekBar;
        this.title = playTime;
        this.startPosition = duration;
        this.view = playButton;
        this.icon = playIcon;
        this.titleText = playText;
    }
}
