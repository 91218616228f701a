/*
 * A Function1 that guards one progress callback with an optional cancel check; it always returns
 * Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands a percent on to onProgress unless isCancelled answers true (either may be null). */
public final class CancellableProgress implements Function1 {
    public final Function0 isCancelled;
    public final Function1 onProgress;
    public final int kind;

    public CancellableProgress(Function0 isCancelled, Function1 onProgress, int kind) {
        this.isCancelled = isCancelled;
        this.onProgress = onProgress;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object percent) {
        // isCancelled is asked only when onProgress exists. Its answer must be a non-null Boolean,
        // since anything else throws on the cast or the unboxing.
        if (onProgress != null && (isCancelled == null || !((Boolean) isCancelled.invoke()))) {
            onProgress.invoke(percent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
