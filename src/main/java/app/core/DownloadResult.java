/*
 * Both values are kept as given, and nothing here checks savedPath against success.
 */
package app.core;

/** Outcome of saving a file: whether it worked and where the file was saved. */
public final class DownloadResult {
    public final boolean success;
    public final String savedPath;

    public DownloadResult(boolean success, String savedPath) {
        this.success = success;
        this.savedPath = savedPath;
    }
}
