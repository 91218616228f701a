/*
 * Creates track outputs by id and type, receives clock format, and finishes.
 */
package app.core;

public interface OutputTrackProvider {
    
    MediaPcmDecoder sharedPool = new MediaPcmDecoder(20);
    
    void finish();

    void setFormat(ClockSource clockSource);

    FrameParser createTrackOutput(int trackId, int trackType);
}
