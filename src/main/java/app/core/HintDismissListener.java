package app.core;


import kotlin.Unit;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;

/**
 * Join list hooks. Kind 0 (join screen): the first drag marks the drag hint as dismissed and
 * refreshes the screen. Kind 1 (join adapter): answers the number of items.
 */
public final class HintDismissListener implements CancelSignal, ValueSupplier {
    private final Object target;
    private final int kind;

    public HintDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return ((Adapter3) target).items.size();
        }
        MmkvStore.storeFor("AUDIO_JOIN_DRAG_HINT_DISMISSED").putBoolean("AUDIO_JOIN_DRAG_HINT_DISMISSED", true);
        ((AudioJoinActivity) target).refreshState();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object get() {
        return invoke();
    }
}
