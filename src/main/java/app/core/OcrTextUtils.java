package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Text recognition on screenshots. No text recognizer is part of this build, so detectText finds no text blocks;
 * addText collects recognized lines and elements as OcrTextBlocks.
 */
public final class OcrTextUtils {
    private OcrTextUtils() {
    }

    public static ArrayList<OcrTextBlock> detectText(long timeoutSeconds, Bitmap bitmap) {
        return new ArrayList<>();
    }

    public static void addText(ArrayList<OcrTextBlock> results, String text, Rect bounds) {
        results.add(new OcrTextBlock(0f, 0f, bounds, text, null, Collections.emptyList(), Collections.emptyList()));
    }
}
