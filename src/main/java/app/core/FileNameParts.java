/*
 * Immutable pair that FileNameSplitter fills with the text before the last '/' and the text after
 * it.
 */
package app.core;

/** A path split into its directory and file name. */
public final class FileNameParts {
    public final String dir;
    public final String name;

    public FileNameParts(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }
}
