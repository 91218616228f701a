package app.core;

import com.ab.main.databinding.ActivityAudioDetailBinding;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector of the audio detail screen's state (kind 0): shows the loaded file's name and length. */
public final class AudioLoadLambda implements FlowCollector<Object> {
    public final AudioDetailActivity activity;
    public final int kind;

    public AudioLoadLambda(AudioDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        AudioUiState state = (AudioUiState) value;
        if (state.isLoaded()) {
            ActivityAudioDetailBinding binding = activity.binding;
            binding.fileNameTv.setText(state.getAudioName());
            binding.allTimeTv.setText(DurationFormatter.formatSeconds(state.getAudioDuration() * 1000));
            binding.seekBar.setMax(state.getAudioDuration() * 1000);
        }
        return Unit.INSTANCE;
    }
}
