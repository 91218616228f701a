/*
 * Sends an event along one of two paths. When the inherited previewPlayer flag is set, it launches
 * a ResultLoaderCoroutine on the dispatcher's coroutine scope. Otherwise it hands the event
 * straight to the holder's detach.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class AsyncDispatcher extends AsyncDispatcherBase {
    public ChannelHolder scope;

    public SecondaryItemEvent pendingRequest;

    public final void dispatchRequest(ChannelHolder producerScope, Event event) {
        if (this.previewPlayer) {
            CoroutineLauncher.launch(getCoroutineScope(), (CoroutineContext2) null, 0, new ResultLoaderCoroutine(producerScope, event, (Continuation) null), 3);
        } else {
            producerScope.detach(event);
        }
    }
}
