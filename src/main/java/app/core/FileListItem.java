/*
 * Holds one FileModel so that an exported file can sit in a list of ListItem rows.
 */
package app.core;

/** A file row of the exported-files list. */
public final class FileListItem extends ListItem {
    private final FileModel info;

    public FileListItem(FileModel info) {
        this.info = info;
    }

    public FileModel getInfo() {
        return info;
    }
}
