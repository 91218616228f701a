/*
 * Static helpers around AudioProbe that probe segments and format the results for concatenation
 * logs.
 */
package app.core;

import java.util.List;

/** Probes the segments of a concatenation and describes the results for the log. */
public final class SegmentProbe {
    private SegmentProbe() {
    }

    /** The audio format of one segment, or null when it cannot be read. */
    public static AudioFileInfo probe(String path) {
        return AudioProbe.probe(path);
    }

    /** One entry per probe, e.g. "[44100Hz/2ch/128000bps/12.5s, null]". */
    public static String describe(List<?> probes) {
        // An empty list gives "[]".
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < probes.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object probe = probes.get(i);
            // Anything that is not an AudioFileInfo, including null, is written as null, so failed
            // probes keep their place in the list.
            if (probe instanceof AudioFileInfo) {
                AudioFileInfo info = (AudioFileInfo) probe;
                // Fields are appended as they are, with no rounding of the duration.
                sb.append(info.sampleRate).append("Hz/").append(info.channels).append("ch/")
                        .append(info.bitRate).append("bps/").append(info.durationSeconds).append('s');
            } else {
                sb.append("null");
            }
        }
        return sb.append(']').toString();
    }
}
