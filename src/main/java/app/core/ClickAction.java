package app.core;

import android.view.View;

/**
 * Click listener that calls {@link CancelSignal#cancel()}; kind 0 tolerates a null handler.
 */
public final class ClickAction implements View.OnClickListener {

    public final CancelSignal handler;

    public final int kind;

    public ClickAction(int kind, CancelSignal handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                CancelSignal handler = this.handler;
                if (handler != null) {
                    handler.cancel();
                }
                return;
            default: break;
        }
        CancelSignal handler = ClickAction.this.handler;
        handler.cancel();
    }

    /** Runs the action as a click would. */
    public void perform() {
        onClick(null);
    }
}
