/*
 * Callback that launches a FloatSettleJob in the captured scope to move the holder's size to the
 * target size.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class FontSizeUpdater extends Lambda implements Action2 {
    public final float size;

    public final FontSizeHolder state;

    public final ValueProvider2 scope;

    public FontSizeUpdater(final FontSizeHolder state, final float size, final ScopedValueProvider scope) {
        super(1);
        this.scope = scope;
        this.state = state;
        this.size = size;
    }

    // Starts a settle job when the held size differs from the target size.
    @Override
    public final Object invoke(final Object p1) {
        final Trigger awaitPointerEventScope = (Trigger)p1;
        // Exact float comparison: a held size already equal to the target launches nothing.
        if (((Number)this.state.sizeFlow.getValue()).floatValue() != this.size) {
            CoroutineLauncher.launch(this.scope, null, 0, new FloatSettleJob(this.state, this.size, null), 3);
        }
        // A new EmptyTask is returned whether or not a job was launched.
        return new EmptyTask();
    }
}
