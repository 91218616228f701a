/*
 * A FloatSessionBase built from text, bounds, words and a language, plus a list of items.
 */
package app.core;

import android.graphics.Rect;

import java.util.AbstractList;
import java.util.List;

public final class RecordConfigItem extends FloatSessionBase {
    public final List items;

    public RecordConfigItem(RecognizedTextBlock recognizedTextBlock) {
        super(recognizedTextBlock.text, recognizedTextBlock.bounds, recognizedTextBlock.words, recognizedTextBlock.language);
        // Takes the block's lines through ListUtils.take with a ListLimit of 4.
        this.items = ListUtils.take(recognizedTextBlock.lines, new ListLimit(4));
    }

    public RecordConfigItem(String str, Rect rect, List list, String str2, AbstractList abstractList) {
        super(str, rect, list, str2);
        // The caller's list is kept as given.
        this.items = abstractList;
    }
}
