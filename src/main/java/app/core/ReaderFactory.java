/*
 * captionFormats ignores its argument and always returns the immutable empty list from
 * Collections.emptyList.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** Settings for building a transport stream's payload readers: which closed caption formats a video stream carries (none read here). */
public final class ReaderFactory {
    public List captionFormats(StreamInfo info) {
        return Collections.emptyList();
    }
}
