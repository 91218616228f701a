/*
 * Captures every argument of one FrameRenderer.render call and replays it whenever it is invoked
 * with a composer handle, then returns Unit. The two int fields are not passed through unchanged:
 * each goes through HeaderParser.normalizeFlags first, and bufferSize also has its lowest bit set
 * before that.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InvokeCallback extends Lambda implements SuspendFunction2 {
    public final boolean useCache;
    public final boolean useCrc;
    public final SourceRef source;
    public final Result target;
    public final SuspendFunction2 next;
    public final ChannelHolder listener;
    public final ColorInfo options;
    public final float startOffset;
    public final float endOffset;
    public final float scale;
    public final int bufferSize;
    public final int timeout;

    public InvokeCallback(boolean useCache, boolean useCrc, SourceRef source, Result target,
                   SuspendFunction2 next, ChannelHolder listener, ColorInfo options,
                   float startOffset, float endOffset, float scale, int bufferSize, int timeout) {
        // Arity 2 matches invoke, which takes the composer handle and a Number.
        super(2);
        this.useCache = useCache;
        this.useCrc = useCrc;
        this.source = source;
        this.target = target;
        this.next = next;
        this.listener = listener;
        this.options = options;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.scale = scale;
        this.bufferSize = bufferSize;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposerHandle and the second a Number; otherwise the casts
        // throw ClassCastException.
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        // The OR forces the lowest bit on before normalizing; for example, 4 becomes 5 and 5 stays
        // 5.
        int changed = HeaderParser.normalizeFlags(this.bufferSize | 1);
        int changed1 = HeaderParser.normalizeFlags(this.timeout);

        FrameRenderer.render(useCache, useCrc, source, target, next,
                listener, options, startOffset, endOffset, scale, composer, changed, changed1);

        return Unit.INSTANCE;
    }
}
