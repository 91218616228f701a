/*
 * Gives fixed, stateless answers, so callers that need a cancel check, a default factor or a no-op
 * can share one class.
 */
package app.core;


import kotlin.Unit;
/**
 * A fixed no-argument answer by kind: 0 is a cancel check that never cancels, 4 the default
 * playback speed or volume (1.0), any other kind an action that does nothing.
 */
public final class ProgressSink implements CancelSignal {
    public final int kind;

    public ProgressSink(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 4:
                return Float.valueOf(1.0f);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
