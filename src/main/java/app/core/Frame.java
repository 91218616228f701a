/*
 * Stores both lists by reference, so later changes to them show through here.
 */
package app.core;

import java.util.List;

/** One listing of a folder in the exported-files tab: its files, then its sub-folders. */
public final class Frame {
    public final List files;
    public final List folders;

    public Frame(List files, List folders) {
        this.files = files;
        this.folders = folders;
    }
}
