/*
 * An immutable pair of the row list and the loaded flag. The no-argument constructor gives an
 * empty, not-yet-loaded state. copy builds a new state instead of changing an existing one.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** State of the exported-files list: its rows and whether they have been loaded. */
public final class ListUiState {
    public final List items;
    public final boolean loaded;

    public ListUiState(List items, boolean loaded) {
        this.items = items;
        this.loaded = loaded;
    }

    public ListUiState() {
        this(Collections.emptyList(), false);
    }

    /** A copy with the given values; bit 1 of keep keeps the state's items, bit 2 its loaded flag. */
    public static ListUiState copy(ListUiState state, List items, boolean loaded, int keep) {
        // With keep 1 and loaded true, the result has the old items and loaded true. With keep 3
        // both arguments are ignored and the result matches the state.
        return new ListUiState((keep & 1) != 0 ? state.items : items, (keep & 2) != 0 ? state.loaded : loaded);
    }
}
