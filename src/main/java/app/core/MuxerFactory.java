/*
 * Contract for looking up a track's output formats and for opening a muxer on a path.
 */
package app.core;

public interface MuxerFactory {
    MediaSourceBuilder getOutputFormat(int track);
    Muxer createMuxer(String path) throws MuxerException;
}
