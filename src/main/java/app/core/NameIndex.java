/*
 * find scans MediaCodecList.ALL_CODECS and keeps encoders that declare the MIME type, comparing
 * without regard to case. It copies the matches into a MediaSourceBuilder. getBitrateRange reads
 * the video bitrate range and falls back to the audio one.
 */
package app.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Range;

import java.util.ArrayList;

/** The device's encoders by MIME type, and their supported bitrate ranges. */
public final class NameIndex {
    public static final NameIndex INSTANCE = new NameIndex();

    private NameIndex() {
    }

    /** Encoders that support the MIME type, in the platform's order. */
    public static MediaSourceBuilder find(String mimeType) {
        ArrayList<MediaCodecInfo> encoders = new ArrayList<>();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    encoders.add(info);
                    // break stops at the first matching type, so an encoder that lists the type
                    // more than once, say in different case, is added only once.
                    break;
                }
            }
        }
        return MediaSourceBuilder.copyOf(encoders);
    }

    public static Range<Integer> getBitrateRange(MediaCodecInfo info, String mimeType) {
        // getCapabilitiesForType throws IllegalArgumentException for a type the codec doesn't
        // support, so pass a MIME type the codec was matched on, for example through find.
        MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mimeType);
        return caps.getVideoCapabilities() != null ? caps.getVideoCapabilities().getBitrateRange()
                : caps.getAudioCapabilities().getBitrateRange();
    }
}
