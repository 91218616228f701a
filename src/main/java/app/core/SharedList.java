/*
 * Every user gets the same immutable empty list, so any add throws UnsupportedOperationException.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** The one (empty, read-only) colour range list every OCR page profile shares. */
public final class SharedList {
    public static final List INSTANCE = Collections.emptyList();

    private SharedList() {
    }
}
