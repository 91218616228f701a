/*
 * Mutable record of one track's properties in a media container. It holds the codec id and private
 * data, video size, colour and HDR metadata, projection, audio channels and rate, language and
 * flags, plus the output and rechunker used for its samples. The fields are public and filled by
 * callers; requireCodecPrivate is the only logic.
 */
package app.core;

public final class MediaTrackInfo {
    public String name;
    public int colorSpace;
    public SampleOutput output;
    public int nalLengthSize;
    public String codecId;
    public float primaryRX;
    public int trackNumber;
    public int colorTransfer;
    public int trackType;
    public float primaryRY;
    public int defaultSampleDurationNs;
    public float primaryGX;
    public int maxBlockAdditionId;
    public float primaryGY;
    public int blockAddIdType;
    public float primaryBX;
    public boolean hasContentEncryption;
    public float primaryBY;
    public byte[] sampleStrippedBytes;
    public float whitePointX;
    public EncryptionInfo cryptoData;
    public float whitePointY;
    public byte[] extraDataBytes;
    public byte[] hdrInfo;
    public DrmSchemeData drmData;
    public float maxMasteringLuminance;
    public int width;
    public int colorRange;
    public int height;
    public int maxContentLuminance;
    public int bitDepth;
    public float minMasteringLuminance;
    public int displayWidth;
    public boolean flagForced;
    public int displayHeight;
    public int maxFrameAverageLuminance;
    public int displayUnit;
    public int channelCount;
    public int projectionType;
    public long codecDelayNs;
    public float projectionPoseYaw;
    public int audioBitDepth;
    public float projectionPosePitch;
    public long seekPreRollNs;
    public float projectionPoseRoll;
    public SampleRechunker rechunker;
    public byte[] projectionData;
    public boolean flagDefault;
    public int stereoMode;
    public String language;
    public boolean hasColorInfo;
    public int sampleRate;

    /**
     * Returns extraDataBytes when it is set; otherwise it throws a malformed ContentException
     * whose message names the codec, for example "Missing CodecPrivate for codec X".
     */
    public final byte[] requireCodecPrivate(String codec) throws ContentException {
        byte[] codecPrivate = this.extraDataBytes;
        if (codecPrivate != null) {
            return codecPrivate;
        }
        throw ContentException.malformed(null, "Missing CodecPrivate for codec " + codec);
    }
}
