/*
 * Makes a fresh recognizer on each call and runs one pass on the bitmap. It then blocks the
 * calling thread on a one-shot latch until a listener releases it or timeoutSeconds pass. The
 * recognizer is closed on every path.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Text recognition on screenshots with ML Kit's Latin recognizer: detectText waits up to timeoutSeconds for the
 * recognizer, whose result ActionCallback 14 collects line by line (each line, then its elements) through addText.
 * Any failure (no ML Kit context, its native library missing) gives what was collected so far; a timeout gives none.
 */
public final class OcrTextUtils {
    private OcrTextUtils() {
    }

    public static ArrayList<OcrTextBlock> detectText(long timeoutSeconds, Bitmap bitmap) {
        ArrayList<OcrTextBlock> results = new ArrayList<>();
        // Count 1, so a single countDown from either listener ends the wait.
        CountDownLatch latch = new CountDownLatch(1);
        try {
            TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            try {
                // Rotation 0 takes the bitmap as already upright.
                recognizer.process(InputImage.fromBitmap(bitmap, 0))
                        .addOnSuccessListener(new ActionCallback(results, 14, latch)::invoke)
                        .addOnFailureListener(e -> {
                            Logger3.error("==>>OcrTextUtils recognition failed: " + e.getMessage());
                            // Counting down on failure ends the wait at once instead of running to
                            // the timeout.
                            latch.countDown();
                        });
                if (!latch.await(timeoutSeconds, TimeUnit.SECONDS)) {
                    // a result that comes later would land in a list already handed on
                    return new ArrayList<>();
                }
            } finally {
                recognizer.close();
            }
        } catch (Throwable e) {
            Logger3.error("==>>OcrTextUtils no recognizer: " + e);
        }
        return results;
    }

    public static void addText(ArrayList<OcrTextBlock> results, String text, Rect bounds) {
        // Only text and bounds carry data; the two floats are 0 and the lists empty.
        results.add(new OcrTextBlock(0f, 0f, bounds, text, null, Collections.emptyList(), Collections.emptyList()));
    }
}
