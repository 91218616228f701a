/*
 * Turns a screenshot region into voice-message rows. The region is clipped to the bitmap and
 * copied into a BGR Mat for bar detection. OCR hits from the same region are then shifted into
 * region coordinates and paired with the bars. Each row's tap point is normalised to the whole
 * screenshot, so x and y fall in 0..1.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the voice-message bars in a region of a chat screenshot (template/colour matching) and
 * returns them top to bottom as tap targets numbered from startIndex; a negative endIndex means no limit.
 * Each row's duration is the quoted-seconds text OCR reads next to its bar (TextOcrHelper's DURATION hits paired
 * by pairDurationsByRadius, LOCAL_OCR); a row with none gets the profile's default (defaultDurationSec, UNKNOWN_VAD).
 */
public final class VoiceRecognitionEngine {
    public static VoiceRecognitionEngine instance;
    public final int mode;

    public VoiceRecognitionEngine(int mode) {
        this.mode = mode;
    }

    public static List<VoiceRowResult> recognizeVoiceRows(Bitmap bitmap, OcrPageProfile profile, Rect region, int startIndex, int endIndex) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect area = new Rect(region);
        // A region wholly outside the bitmap, or one clipped to nothing, yields an empty list
        // before any copying happens.
        if (!area.intersect(0, 0, width, height) || area.isEmpty()) {
            return new ArrayList<>();
        }
        Mat roi = toBgrMat(Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height()));
        List<OcrRow> bars = MediaPcmDecoder.detectVoiceBars(roi, width, height, profile);
        roi.release();
        // Bars are sorted top first so that indices follow reading order. durations is later read
        // by this same index.
        bars.sort((a, b) -> Integer.compare(a.top, b.top));
        // the text hits come in screenshot coordinates, the bars in the region's
        ArrayList<TextHit> hits = (ArrayList<TextHit>) TextOcrHelper.extractSubtitles(bitmap, area, TimestampMode.DURATION);
        hits.forEach(hit -> hit.bounds.offset(-area.left, -area.top));
        // durations is read by bar index, and a null entry means no duration was paired with that
        // bar.
        List<Integer> durations = (List<Integer>) TextOcrHelper.pairDurationsByRadius(bars, hits, area.height(), width).getFirst();
        List<VoiceRowResult> rows = new ArrayList<>();
        for (int i = 0; i < bars.size(); i++) {
            int index = startIndex + i;
            // Rows past endIndex are dropped: with startIndex 3 and endIndex 4, only the first two
            // bars are kept.
            if (endIndex >= 0 && index > endIndex) {
                break;
            }
            OcrRow bar = bars.get(i);
            // Bar centres are relative to the region, so area.left is added back before dividing.
            // A centre at 50 in a region starting at 100, on a bitmap 1000 px wide, gives x 0.15.
            float x = (area.left + bar.centerX) / (float) width;
            float y = (area.top + bar.centerY) / (float) height;
            Integer read = durations.get(i);
            rows.add(new VoiceRowResult(read != null ? read : profile.defaultDurationSec, read != null ? RecoveryMode.LOCAL_OCR : RecoveryMode.UNKNOWN_VAD, x, y, width, height, "", index, y));
        }
        return rows;
    }

    private static Mat toBgrMat(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] bgr = new byte[w * h * 3];
        for (int i = 0; i < pixels.length; i++) {
            // Android pixels are ARGB ints. Taking the low byte, then the next, then the next
            // gives blue, green and red, which is OpenCV's BGR order; alpha is dropped.
            int p = pixels[i];
            bgr[i * 3] = (byte) p;
            bgr[i * 3 + 1] = (byte) (p >> 8);
            bgr[i * 3 + 2] = (byte) (p >> 16);
        }
        Mat mat = new Mat(h, w, CvType.CV_8UC3);
        mat.put(0, 0, bgr);
        return mat;
    }
}
