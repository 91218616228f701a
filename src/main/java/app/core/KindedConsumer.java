/*
 * Consumer that calls onPlaybackParametersChanged with the stored target on each
 * PlayerEventListener it receives.
 */
package app.core;

public final class KindedConsumer implements Consumer2 {
    public final int kind;
    public final MediaSource2 target;

    public KindedConsumer(MediaSource2 mediaSource2, int kind) {
        this.target = mediaSource2;
        this.kind = kind;
    }

    @Override // app.core.Consumer2
    public final void accept(Object obj) {
        // Both kind branches make the same call, and an argument that is not a PlayerEventListener
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).onPlaybackParametersChanged(this.target);
                break;
            default:
                ((PlayerEventListener) obj).onPlaybackParametersChanged(this.target);
                break;
        }
    }
}
