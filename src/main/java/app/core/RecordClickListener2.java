/*
 * Click handler for a record panel, with its role chosen by action. Action 0 toggles recording on
 * the panel's controller: state 0 or -1 starts it, state 1 or 2 stops it, and any other state is
 * ignored. Any other action leaves record mode.
 */
package app.core;

import android.view.View;

public final class RecordClickListener2 implements View.OnClickListener {
    public final int action;
    public final RecordPanel owner;

    public RecordClickListener2(RecordPanel owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                RecordPanel panel = owner;
                int state = panel.controller.state;
                if (state == 0 || state == -1) {
                    Logger3.toast(StringIds.str_float_record_start, false);
                    // startTime and tapTime each read the clock separately, so they can differ by
                    // a millisecond.
                    panel.startTime = System.currentTimeMillis();
                    panel.tapTime = System.currentTimeMillis();
                    panel.controller.start();
                    return;
                } else if (state == 1 || state == 2) {
                    panel.controller.stop();
                    return;
                } else {
                    return;
                }
            }
            default: {
                RecordPanel panel = owner;
                panel.getClass();
                // The toast is shown before the state check, so it appears whether recording is
                // stopped or the closer is stopped.
                Logger3.toast(StringIds.str_close_record_mode, false);
                int state = panel.controller.state;
                // Each click runs only one of the two stops: an active recording is stopped,
                // otherwise closer.stop runs.
                if (state == 1 || state == 2) {
                    panel.controller.stop();
                    return;
                } else {
                    panel.closer.stop();
                    return;
                }
            }
        }
    }
}
