/*
 * Holds kind and the caption format list exactly as given; nothing here reads video data or checks
 * that kind is 0 or 1.
 */
package app.core;

import java.util.List;

/**
 * Reader of closed captions carried in video SEI / user data (kind 0: SEI messages of H.264/H.265,
 * 1: user data of H.262/H.263), producing one output per caption format. This port keeps only its
 * configuration.
 */
public final class CaptionSeiReader {
    public final int kind;
    public final List closedCaptionFormats;

    public CaptionSeiReader(int kind, List closedCaptionFormats) {
        this.kind = kind;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
