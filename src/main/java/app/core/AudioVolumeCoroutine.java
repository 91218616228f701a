package app.core;


import kotlin.Unit;
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Coroutine body launched by AudioVolumeActivity for a picked file: runs audioVolumeCoroutine (AudioVolumeCoroutine.kt). */
public final class AudioVolumeCoroutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final AudioVolumeActivity activity;
    public final boolean isDefaultAudio;
    public final String uri;

    public AudioVolumeCoroutine(AudioVolumeActivity activity, boolean isDefaultAudio, String uri, Continuation<?> completion) {
        this.activity = activity;
        this.isDefaultAudio = isDefaultAudio;
        this.uri = uri;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return AudioVolumeCoroutineKt.audioVolumeCoroutine(activity, isDefaultAudio, uri, continuation);
    }
}
