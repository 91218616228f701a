/*
 * Adapts a media event callback by forwarding the source and parameters to the owner's
 * dispatchEvent, together with the fixed value stored at construction.
 */
package app.core;

public final class DelegatingAction implements MediaEventListener {
    public final EventOwner owner;
    public final Object value;

    public DelegatingAction(EventOwner eventOwner, Object obj) {
        this.owner = eventOwner;
        this.value = obj;
    }

    @Override // app.core.MediaEventListener
    public final void onEvent(MediaSourceBase mediaSourceBase, kF0 playbackParameters) {
        this.owner.dispatchEvent(this.value, mediaSourceBase, playbackParameters);
    }
}
