/*
 * A ListView that can hold back drawable-state refreshes and that records, through its setter,
 * whether its selection is hidden.
 */
package app.core;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of a drop-down popup. While the list selection is hidden (touch mode) no item shows
 * as selected; pendingState is a queued drawable-state refresh, cleared when it runs.
 */
public class StateResetView extends ListView {
    public Object pendingState;
    public boolean listSelectionHidden;

    public StateResetView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    /**
     * While pendingState is non-null the refresh is dropped. Item drawables then keep their
     * previous state until pendingState is null again and the next change runs.
     */
    @Override
    public void drawableStateChanged() {
        if (pendingState != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
