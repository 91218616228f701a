/*
 * Describes one elementary stream from a transport stream's program map as immutable fields, and
 * derives a bit set of track roles from its audio type.
 */
package app.core;

import java.util.List;

/**
 * An elementary stream described in a transport stream's program map: stream type, language,
 * audio type, DVB subtitle descriptors and the raw descriptor bytes.
 */
public final class StreamInfo {
    public final int streamType;
    public final String language;
    public final int audioType;
    public final List subtitleInfos;
    public final byte[] descriptorBytes;

    public StreamInfo(int streamType, String language, int audioType, List subtitleInfos, byte[] descriptorBytes) {
        this.streamType = streamType;
        this.language = language;
        this.audioType = audioType;
        this.subtitleInfos = subtitleInfos;
        this.descriptorBytes = descriptorBytes;
    }

    /** Track role from the audio type: hearing impaired (2) describes music and sound, visual-impaired commentary (3) describes video. */
    public int roleFlags() {
        // Only audio types 2 and 3 give a role: 2 yields 1024, 3 yields 512, and every other
        // value, 0 included, yields no flags.
        switch (audioType) {
            case 2:
                return 1024;
            case 3:
                return 512;
            default:
                return 0;
        }
    }
}
