/*
 * Builds its State from the given decoder; State keeps it as a plain Object, so readers must cast
 * it back.
 */
package app.core;

/** An animated GIF image; frameState holds the frame decoder. */
public final class GifImageDrawable {
    public final State frameState;

    public GifImageDrawable(GifFrameDecoder decoder) {
        this.frameState = new State(decoder);
    }

    /** Frame loading state shared by copies of the drawable. */
    public static final class State {
        public final Object decoder;

        public State(Object decoder) {
            this.decoder = decoder;
        }
    }
}
