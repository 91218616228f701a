/*
 * Plain mutable state holder with no methods: callers read and write the public fields directly,
 * and until set they hold false, 0, null or 0.0.
 */
package app.core;

/**
 * Watches the captured audio level of an OCR recording to find when playback really starts: the first loud run of
 * 120 ms (1.5 s when check says no media is active) marks startedAt; ocr is the recognised duration in seconds,
 * origin the time the watch began (elapsedRealtime ms).
 */
public final class PlaybackWatcher {
    public boolean active;
    public boolean started;
    public long firstTick;
    public long lastTick;
    public long startedAt;
    public long origin;
    public double ocr;
    public Enum<?> mode;
    public CancelSignal check;
}
