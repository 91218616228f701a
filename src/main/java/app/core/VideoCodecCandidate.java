/*
 * Evaluates one video track format against decoder selection parameters and computes, in the
 * constructor, every flag and score that later calls read. compareCandidates orders two candidates
 * by chaining those fields, getSupportLevel returns the computed level, and isEquivalentTo tests
 * the MIME type and capability flags. The format fields come from the base class, and a value of
 * -1 is skipped by every bound check here.
 */
package app.core;

public final class VideoCodecCandidate extends BaseItem {

    public final SelectionParameters decoderInfo;
    public final boolean hardwareAccelerated;
    public final int preferredRank;
    public final boolean highFrameRate;
    public final int bitrate;
    public final int adaptiveLevel;
    public final int codecProfile;
    public final boolean isHardwareOnly;
    public final boolean isSoftwareSafe;
    public final boolean isSecureOnly;
    public final boolean secureSupported;
    public final boolean isWithinMaxLimits;
    public final int dynamicRangeType;
    public final boolean isWithinMinLimits;
    public final int pixelCount;

    public VideoCodecCandidate(int rendererIndex, MediaTrackGroup mediaTrack, int mediaTrackIndex, SelectionParameters decoderInfo, int formatSupport, int mixedMimeTypeAdaptationSupport, boolean allowVideoMixedMimeTypeAdaptiveness) {
        super(rendererIndex, mediaTrack, mediaTrackIndex);
        this.decoderInfo = decoderInfo;
        // Holds a bit mask, not a rate: 24 when useExtendedMask is set, otherwise 16; it is ANDed
        // with mixedMimeTypeAdaptationSupport just below and with formatSupport in the support
        // level.
        int maxSampleRate = decoderInfo.useExtendedMask ? 24 : 16;
        // Needs adaptiveSupported and a nonzero overlap with the mask; for example, support 8
        // gives 8 & 16 = 0, so false, but with mask 24 gives 8, so true.
        this.secureSupported = decoderInfo.adaptiveSupported && (mixedMimeTypeAdaptationSupport & maxSampleRate) != 0;
        // True only when adaptiveness is allowed and each of width, height, frame rate and bitrate
        // is -1 or at most its upper bound; for example, width 1920 passes with upperWidth 1920,
        // but 2560 fails.
        this.isWithinMinLimits = allowVideoMixedMimeTypeAdaptiveness && (format.width == -1 || format.width <= decoderInfo.upperWidth) && ((format.height == -1 || format.height <= decoderInfo.upperHeight) && ((format.frameRate == -1.0f || format.frameRate <= decoderInfo.upperFrameRate) && (format.bitrate == -1 || format.bitrate <= decoderInfo.upperBitrate)));
        // Same test against the lower bounds: each known value must be at least lowerWidth,
        // lowerHeight, lowerFrameRate or lowerBitrate.
        this.isWithinMaxLimits = allowVideoMixedMimeTypeAdaptiveness && (format.width == -1 || format.width >= decoderInfo.lowerWidth) && ((format.height == -1 || format.height >= decoderInfo.lowerHeight) && ((format.frameRate == -1.0f || format.frameRate >= decoderInfo.lowerFrameRate) && (format.bitrate == -1 || format.bitrate >= decoderInfo.lowerBitrate)));
        this.hardwareAccelerated = CodecCapsUtils.isFormatSupported(formatSupport, false);
        // An unknown frame rate counts as false, and 10 fps is the inclusive threshold.
        this.highFrameRate = format.frameRate != -1.0f && format.frameRate >= 10.0f;
        this.bitrate = format.bitrate;
        this.pixelCount = format.pixelCount();
        this.codecProfile = TrackScoring.matchScore(format.profile, decoderInfo.profileLevels);
        // Set for profile 0 or any odd profile value; profile 2, for example, gives false.
        this.isSoftwareSafe = format.profile == 0 || (format.profile & 1) != 0;
        // Becomes the index of the first preferredDecoders entry equal to the MIME type, and stays
        // Integer.MAX_VALUE when the type is null or not listed.
        int preferredOrdinal = Integer.MAX_VALUE;
        int i = 0;
        while (true) {
            PreferenceList preferredDecoders = decoderInfo.preferredDecoders;
            if (i >= preferredDecoders.size()) {
                break;
            }
            if (format.mimeType != null && format.mimeType.equals(preferredDecoders.get(i))) {
                preferredOrdinal = i;
                break;
            }
            i++;
        }
        this.preferredRank = preferredOrdinal;
        // True only when the secure capability bits equal exactly 128; the next line likewise
        // requires the hardware bits to equal 64.
        this.isSecureOnly = CodecCapsUtils.getSecureCapability(formatSupport) == 128;
        this.isHardwareOnly = CodecCapsUtils.getHardwareCapability(formatSupport) == 64;
        // Ranks the video codec by its MIME type; unknown or missing types rank 0.
        int codecRank;
        String mimeType = format.mimeType;
        if (mimeType != null) {
            // Matches exact, case-sensitive MIME strings; avc ranks below vp9 (1 against 2).
            switch (mimeType) {
                case "video/dolby-vision":
                    codecRank = 5;
                    break;
                case "video/av01":
                    codecRank = 4;
                    break;
                case "video/hevc":
                    codecRank = 3;
                    break;
                case "video/avc":
                    codecRank = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    codecRank = 2;
                    break;
                default:
                    codecRank = 0;
                    break;
            }
        } else {
            codecRank = 0;
        }
        // This rank enters compareCandidates only when the left candidate is both secure-only and
        // hardware-only.
        this.dynamicRangeType = codecRank;
        // 0: not selectable, 1: selectable with limits exceeded or partial support, 2: fully supported.
        int supportLevel = 0;
        // Selectable only when profile bit 16384 is clear, formatSupport passes with
        // allowAdaptiveFormat, and the upper-bound check passed or allowExceedingLimits is set;
        // otherwise the level stays 0.
        if ((format.profile & 16384) == 0 && CodecCapsUtils.isFormatSupported(formatSupport, decoderInfo.allowAdaptiveFormat) && (this.isWithinMinLimits || decoderInfo.allowExceedingLimits)) {
            // Level 2 needs plain format support, both bound flags, a known bitrate, neither
            // fallback flag and a nonzero formatSupport & mask; bitrate -1 alone drops it to 1.
            supportLevel = !CodecCapsUtils.isFormatSupported(formatSupport, false) || !this.isWithinMaxLimits || !this.isWithinMinLimits || format.bitrate == -1 || decoderInfo.hasSoftwareFallback || decoderInfo.isSecureFallback || (maxSampleRate & formatSupport) == 0 ? 1 : 2;
        }
        this.adaptiveLevel = supportLevel;
    }

    public static int compareCandidates(VideoCodecCandidate left, VideoCodecCandidate right) {
        // Fields are compared in this order: hardware acceleration, profile match score, profile
        // flag, frame rate, upper bounds, lower bounds, preferred rank, then the secure and
        // hardware bits.
        CompareChain chain = CompareChain.start.compareBoolean(left.hardwareAccelerated, right.hardwareAccelerated).compareInt(left.codecProfile, right.codecProfile).compareBoolean(left.isSoftwareSafe, right.isSoftwareSafe).compareBoolean(left.highFrameRate, right.highFrameRate).compareBoolean(left.isWithinMinLimits, right.isWithinMinLimits).compareBoolean(left.isWithinMaxLimits, right.isWithinMaxLimits).compare(Integer.valueOf(left.preferredRank), Integer.valueOf(right.preferredRank), NullsFirstComparator.INSTANCE).compareBoolean(left.isSecureOnly, right.isSecureOnly).compareBoolean(left.isHardwareOnly, right.isHardwareOnly);
        // Depends only on the left candidate's flags, so swapping the arguments can add or drop
        // this final step.
        if (left.isSecureOnly && left.isHardwareOnly) {
            chain = chain.compareInt(left.dynamicRangeType, right.dynamicRangeType);
        }
        return chain.result();
    }

    @Override
    public final int getSupportLevel() {
        return this.adaptiveLevel;
    }

    @Override
    public final boolean isEquivalentTo(BaseItem other) {
        VideoCodecCandidate candidate = (VideoCodecCandidate) other;
        // Equivalent when secureSupported is set here or the MIME types match, and when
        // reconfigurable is set or both capability flags agree; any other BaseItem subtype makes
        // the cast throw ClassCastException.
        return (this.secureSupported || LooperUtils.areEqual(this.format.mimeType, candidate.format.mimeType)) && (this.decoderInfo.reconfigurable || (this.isSecureOnly == candidate.isSecureOnly && this.isHardwareOnly == candidate.isHardwareOnly));
    }
}
