/*
 * Keeps the merge paths together with the transcoded temporaries, so one release call removes the
 * temporaries once the merge is done with them.
 */
package app.core;

import java.util.List;

/** Audio merge inputs after normalising: the paths to merge and the temporary transcoded files to delete on release. */
public final class ActionCallbackData {
    public final List<String> sources;
    public final int kind;
    public final List<String> tempFiles;

    public ActionCallbackData(List<String> sources, int kind, List<String> tempFiles) {
        this.sources = sources;
        this.kind = kind;
        this.tempFiles = tempFiles;
    }

    /**
     * Deletes every path in tempFiles; afterwards any source path that is also in tempFiles no
     * longer exists.
     */
    public void release() {
        BitRateReader.deleteAll(tempFiles);
    }
}
