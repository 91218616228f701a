/*
 * Adapts one event callback to two jobs, picked by constructor. The two-argument constructor sets
 * kind 0, which patches a pending compression task in a ViewEvent with the listener's row and
 * column counts. The one-argument constructor sets kind 1, which forwards the stored data to a
 * PlayerEventListener's onVideoSizeChanged. The kind is fixed at construction, so the caller must
 * pass an object of the matching type to accept.
 */
package app.core;

public final class ActionConsumer2 implements EventConsumer {
    public final int kind;
    public final EventData listener;

    public ActionConsumer2(Request4 request4, EventData eventData) {
        this.kind = 0;
        this.listener = eventData;
    }

    public ActionConsumer2(EventData eventData) {
        this.kind = 1;
        this.listener = eventData;
    }

    @Override
    public final void accept(Object obj) {
        // Any kind other than 0 takes the default branch. Only 0 and 1 are ever assigned, so 1
        // always means forwarding.
        switch (this.kind) {
            case 0:
                ViewEvent event = (ViewEvent) obj;
                EventData videoSize = this.listener;
                CompressTask cc = event.task;
                if (cc != null) {
                    Handle mediaItem = (Handle) cc.handle;
                    // Only a handle whose dimension is -1 is rebuilt. A handle that already
                    // carries a dimension keeps its task untouched, and so does an event with a
                    // null task.
                    if (mediaItem.dimension == -1) {
                        TranscodeRequest builder = mediaItem.toBuilder();
                        builder.rotation = videoSize.columnCount;
                        builder.quality = videoSize.rowCount;
                        Handle updatedMediaItem2 = new Handle(builder);
                        // The task is replaced rather than changed: a new CompressTask takes the
                        // rebuilt handle, the fixed value 15 and the old label.
                        event.task = new CompressTask(updatedMediaItem2, 15, (String) cc.label);
                    }
                }
                int width = videoSize.columnCount;
                break;
            default:
                PlayerEventListener analyticsListener = (PlayerEventListener) obj;
                analyticsListener.onVideoSizeChanged(this.listener);
                break;
        }
    }
}
