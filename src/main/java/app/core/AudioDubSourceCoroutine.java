/*
 * Runs a coroutine body that probes the audio file at the activity's mainPath and returns the
 * probe result. create copies the activity into a new instance bound to the given continuation.
 * invoke builds that instance and runs invokeSuspend at once, so mainPath is read when the body
 * runs, not when the object is built.
 */
package app.core;

import com.ab.main.ui.module.audio.activity.AudioDubActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AudioDubSourceCoroutine extends LambdaBase implements SuspendFunction2 {
    public final AudioDubActivity activity;

    public AudioDubSourceCoroutine(AudioDubActivity audioDubActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = audioDubActivity;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        return new AudioDubSourceCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioDubSourceCoroutine) create((Continuation) obj2, (ValueProvider2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumed value that carries a failure is rethrown here, before the path is read.
        ResultUtils.throwIfFailure(obj);
        String str = this.activity.mainPath;
        Intrinsics.checkNotNullParameter(str, "sourcePath");
        return AudioProbe.probe(str);
    }
}
