/*
 * A function object called once per segment path, returning a DecodedSegment.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Decodes one merge segment (a path) into a temporary PCM file in the target format, for
 * {@link AudioMergePcmPipeline}'s prefetch thread; the caller copies and deletes the file.
 */
public final class SegmentDecoder implements Function1 {
    public final TargetFormat format;
    public final int kind;
    public final CancelSignal canceller;

    public SegmentDecoder(TargetFormat format, int kind, CancelSignal canceller) {
        this.format = format;
        this.kind = kind;
        this.canceller = canceller;
    }

    @Override
    public Object invoke(Object path) {
        // The temporary path is made before decoding and returned even when decoding fails, so the
        // caller can still delete a partial file.
        String pcmPath = CacheFileUtil.newTempPath(".pcm");
        // The argument is cast to String, so a path of any other type throws ClassCastException.
        // success reports whether the decode and resample finished.
        boolean success = Transcoder.decodeAndResampleToFile(null, format, canceller, (String) path, pcmPath);
        return new DecodedSegment(success, pcmPath);
    }
}
