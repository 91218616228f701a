package app.core;

/** A row of the exported-files list: a folder or a file. */
public abstract class ListItem {
}
