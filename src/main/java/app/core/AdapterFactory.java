/*
 * One object serves each grid, and kind tells the grids apart: invoke() builds the grid's adapter,
 * and invoke(item) opens the screen for a tapped entry, so the adapter calls back into the same
 * instance. Kind 0 pairs the transcribe-card adapter with the transcribe navigator. Every other
 * kind shares the option adapter and launches an activity chosen by the option's id. Both entry
 * points return Unit so that Kotlin callers get a value.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity;
import com.ab.main.ui.module.audio.activity.AudioCutPreActivity;
import com.ab.main.ui.module.audio.activity.AudioDubPreActivity;
import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;
import com.ab.main.ui.module.audio.activity.AudioResizeVolumePreActivity;
import com.ab.main.ui.module.audio.activity.AudioSpeedPreActivity;
import com.ab.main.ui.module.export.web.activity.InputUrlActivity;
import com.ab.main.ui.module.more.characters.SuperiorCharactersActivity;

import kotlin.Unit;

/**
 * The lazy adapters of the main tab's three grids, and the host each grid hands a tapped entry to:
 * kind 0 the transcribe cards, kind 1 the audio tools, kind 2 the more tools.
 */
public final class AdapterFactory implements CancelSignal, NavigationHandler {
    public final MainFragment fragment;
    public final int kind;

    public AdapterFactory(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // Only kind 0 differs here: kinds 1 and 2, and any other value, all get the option
                // adapter.
                return new TranscribeCardAdapter(this);
            default:
                return new LoginOptionAdapter(this);
        }
    }

    @Override
    public Object invoke(Object item) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so taps
        // must arrive while it is attached.
        Activity activity = this.fragment.requireActivity();
        if (this.kind == 0) {
            TranscribeMenuNavigator.navigate(activity, (TranscribeCardItem) item);
            return Unit.INSTANCE;
        }
        Class<?> target = null;
        // Every kind except 0 expects LoginOption items, and any other item fails this cast.
        int id = ((LoginOption) item).id;
        if (this.kind == 1) {
            // Audio tools, in grid order: extract from video, convert to mp3, cut, dub, volume,
            // speed, join.
            switch (id) {
                case 0:
                    target = AudioFormVideoActivity.class;
                    break;
                case 1:
                    target = AudioChangeTypeActivity.class;
                    break;
                case 2:
                    target = AudioCutPreActivity.class;
                    break;
                case 3:
                    target = AudioDubPreActivity.class;
                    break;
                case 4:
                    target = AudioResizeVolumePreActivity.class;
                    break;
                case 5:
                    target = AudioSpeedPreActivity.class;
                    break;
                case 6:
                    target = AudioJoinActivity.class;
                    break;
            }
        } else {
            // More tools: superscript numbers, web page export.
            switch (id) {
                case 0:
                    target = SuperiorCharactersActivity.class;
                    break;
                case 1:
                    target = InputUrlActivity.class;
                    break;
            }
        }
        // An id without a case leaves target null, so the tap is ignored. For example, kind 1 with
        // id 4 opens AudioResizeVolumePreActivity, kind 2 with id 1 opens InputUrlActivity, and
        // kind 2 with id 5 opens nothing.
        if (target != null) {
            this.fragment.startActivity(new Intent(activity, target));
        }
        return Unit.INSTANCE;
    }
}
