/*
 * Result pair of a segment decode. success is a boxed Boolean, so it can be null as well as true
 * or false.
 */
package app.core;

/** A segment decoded ahead of time ({@link SegmentDecoder}): whether it worked and the temporary PCM file. */
public final class DecodedSegment {
    public final Boolean success;
    public final String path;

    public DecodedSegment(Boolean success, String path) {
        this.success = success;
        this.path = path;
    }
}
