/*
 * Holds a list with a mode. produce passes the list to a NodeFactory, and invoke delivers it to a
 * player listener as its cue list.
 */
package app.core;

import java.util.List;

public final class ListHolder implements ListenerEvent, CancelSignal {

    public final int mode;
    public final List items;

    public ListHolder(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public Object produce(NodeFactory fngRequest, ShapeHolder shapeHolder, int position) {
        // Both branches make the same call, so mode does not change the result; items must be a
        // MediaSourceBuilder or the cast fails.
        switch (mode) {
        case 1:
            return fngRequest.create(shapeHolder, (MediaSourceBuilder) items);
        default:
            return fngRequest.create(shapeHolder, (MediaSourceBuilder) items);
        }
    }

    /**
     * The listener must be a PlayerEventListener, and it receives the held list itself.
     */
    @Override
    public void invoke(Object listener) {
        ((PlayerEventListener) listener).onCueList(items);
    }
}
