/*
 * Copies a recognized group: the text as is, and each block wrapped in a RecordConfigItem in the
 * same order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Text recognized on one image: the whole text and its text blocks. */
public final class OcrResult {
    public final String text;
    public final List<RecordConfigItem> textBlocks = new ArrayList<>();

    public OcrResult(OutlineGroup group) {
        this.text = group.text;
        // Null blocks leave textBlocks empty rather than null.
        if (group.blocks != null) {
            for (RecognizedTextBlock block : group.blocks) {
                textBlocks.add(new RecordConfigItem(block));
            }
        }
    }
}
