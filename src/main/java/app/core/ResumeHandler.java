/*
 * A one-argument Kotlin lambda, invoked with a Throwable, that completes the owner with the
 * source's current value.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResumeHandler extends Lambda implements Action2 {
    public final int index;
    public final OwnerState owner;
    public final SourceState source;

    public ResumeHandler(OwnerState ownerState, SourceState sourceState, int i) {
        super(1);
        this.index = i;
        this.owner = ownerState;
        this.source = sourceState;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        switch (this.index) {
            case 0:
                this.owner.completeWith(this.source.value);
                return Unit.INSTANCE;
            default:
                // For any index other than 0, the value is first written into the owner through
                // UPDATER, and then completion runs as in case 0.
                OwnerState.UPDATER.set(this.owner, this.source.value);
                this.owner.completeWith(this.source.value);
                return Unit.INSTANCE;
        }
    }
}
