/*
 * Collects the pieces of an export result in public mutable fields that the export code writes as
 * it runs, and clears them with reset.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The result of an export while it is gathered: processed items, the two encoder labels, the optimization status and the error. */
public final class ExportResultBuilder {
    public final List<Object> items = new ArrayList<>();
    public String firstLabel;
    public String secondLabel;
    public int status;
    public ExportError error;

    /** Drops everything gathered so far. */
    public void reset() {
        // The list is cleared in place because items is final.
        items.clear();
        firstLabel = null;
        secondLabel = null;
        status = 0;
        error = null;
    }
}
