/*
 * Receives prepared entry lists with a flag; onEntriesChanged does nothing unless overridden.
 */
package app.core;

import java.util.ArrayList;

public interface ListCallback {

    void onEntriesReady(ArrayList list, boolean changed);

    default void onEntriesChanged(ArrayList entries, boolean fromCache) {
    }
}
