/*
 * Supplies a fixed rectangle as a transition's epicenter. Mode 0 returns it unchanged, even if
 * null or empty. Any other mode returns null unless the rectangle is non-null and non-empty.
 */
package app.core;

import android.graphics.Rect;
import android.transition.Transition;

public final class FixedEpicenterCallback extends Transition.EpicenterCallback {
    public final int mode;
    public final Rect epicenter;

    public FixedEpicenterCallback(int mode, Rect epicenter) {
        this.mode = mode;
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        switch (mode) {
            case 0:
                return epicenter;
            default:
                return epicenter == null || epicenter.isEmpty() ? null : epicenter;
        }
    }
}
