/*
 * A single listener class for three views, chosen by kind. Actions go through the
 * PlaybackController and the MainActivity's binding.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;

/**
 * Clicks of the main screen's mini player: kind 0 (the two-argument form) toggles play/pause, 1 closes it (stops
 * playback, empties the queue, hides the bar), 2 opens the playing track's detail page.
 */
public final class MiniPlayerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final PlaybackController controller;
    public final int kind;

    public MiniPlayerClickListener(MainActivity activity, PlaybackController controller, int kind) {
        this.activity = activity;
        this.controller = controller;
        this.kind = kind;
    }

    /**
     * The arguments are in the reverse order of the main constructor, and this form always gives
     * kind 0.
     */
    public MiniPlayerClickListener(PlaybackController controller, MainActivity activity) {
        this(activity, controller, 0);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (controller.isPlaying()) {
                    controller.reset();
                } else if (controller.bridge != null) {
                    controller.bridge.setPlayWhenReady(true);
                }
                // Runs after either branch, so the bar reflects the controller's new state.
                activity.updateMiniPlayer(controller);
                break;
            case 1:
                // The order matters: playback stops before the queue is emptied, and only then are
                // the bar and its line hidden.
                controller.stop();
                controller.clearQueue();
                activity.binding.playingLL.setVisibility(View.GONE);
                activity.binding.playingLine.setVisibility(View.GONE);
                break;
            // Kind 2 and every other value open the detail page.
            default:
                Intent intent = new Intent(activity, AudioDetailActivity.class);
                // The extra's key and value are the same string, "FROM_SESSION".
                intent.putExtra("FROM_SESSION", "FROM_SESSION");
                activity.startActivity(intent);
                break;
        }
    }
}
