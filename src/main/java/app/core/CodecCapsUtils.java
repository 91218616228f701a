/*
 * Adds static helpers over packed renderer capability flags to the ChannelUtils base. Packing and
 * playability checks delegate to the inherited combineFlags and isPlayableSupport, while the two
 * getters each mask out one bit field.
 */
package app.core;

/**
 * Renderer base (see ChannelUtils) plus helpers for packed capability flags: bits 0-2 format
 * support (4 handled, 3 exceeds capabilities), 5-6 hardware acceleration (64 supported), 7-8
 * decoder support (128 primary).
 */
public abstract class CodecCapsUtils extends ChannelUtils {

    public CodecCapsUtils(int trackType) {
        super(trackType);
    }

    /** Packs the supports with hardware acceleration unsupported and the primary decoder. */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int extraSupport) {
        return combineFlags(formatSupport, adaptiveSupport, tunnelingSupport, extraSupport);
    }

    public static boolean isFormatSupported(int flags, boolean allowExceedsCapabilities) {
        return isPlayableSupport(flags, allowExceedsCapabilities);
    }

    /**
     * Delegates exactly as isFormatSupported does, so the two names always give the same result.
     */
    public static boolean isSupported(int flags, boolean allowExceedsCapabilities) {
        return isPlayableSupport(flags, allowExceedsCapabilities);
    }

    /**
     * Masks bits 7-8 (384), the field the class comment calls decoder support; flags 196 (4 | 64 |
     * 128) give 128.
     */
    public static int getSecureCapability(int flags) {
        return flags & 384;
    }

    /**
     * Masks bits 5-6 (96); flags 196 give 64.
     */
    public static int getHardwareCapability(int flags) {
        return flags & 96;
    }
}
