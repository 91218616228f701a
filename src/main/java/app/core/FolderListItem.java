/*
 * Wraps one FolderModel as a ListItem; getInfo returns that same instance unchanged.
 */
package app.core;

/** A folder row of the exported-files list. */
public final class FolderListItem extends ListItem {
    private final FolderModel info;

    public FolderListItem(FolderModel info) {
        this.info = info;
    }

    public FolderModel getInfo() {
        return info;
    }
}
