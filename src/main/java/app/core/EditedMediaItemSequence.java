/*
 * Holds a read-only view of the items. The list constructor wraps the caller's list without
 * copying, so the caller's later changes show through. The varargs form views the passed array
 * through Arrays.asList. isLooping stays false unless set.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The media items played one after another in one track of a composition. */
public final class EditedMediaItemSequence {
    public final List<ClippingSource> items;
    public boolean isLooping;

    public EditedMediaItemSequence(ClippingSource... items) {
        this.items = Collections.unmodifiableList(Arrays.asList(items));
    }

    /** isLooping repeats the items to the length of the longest other sequence. */
    public EditedMediaItemSequence(List<ClippingSource> items, boolean isLooping) {
        this.items = Collections.unmodifiableList(items);
        this.isLooping = isLooping;
    }
}
