/*
 * Abstract base that hands its File straight to FileNode's constructor.
 */
package app.core;

import java.io.File;

public abstract class FileBase extends FileNode {
    public FileBase(File file) {
        super(file);
    }
}
